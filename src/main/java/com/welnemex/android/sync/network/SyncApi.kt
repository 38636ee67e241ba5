/*
 * Declares the Retrofit endpoints the sync layer calls to fetch a user's institution, accounts,
 * entitlements, transactions, deposits, transfers and transfer accounts, and to start a
 * server-side sync. Each method returns a Deferred WelnemexResponse that the caller awaits and
 * then decodes itself, as AppUpdateCheck does with response.body. The companion object is also the
 * NetworkConversionProvider for these responses and lists the deserializers for the model types
 * they carry. Most GET calls take an optional ETag, so the server can answer a conditional request
 * without resending unchanged data.
 */
package com.welnemex.android.sync.network

import com.welnemex.android.account.network.AccountDeserializer
import com.welnemex.android.account.network.AccountIdDeserializer
import com.welnemex.android.account.network.NetworkAccountEntitlementsDeserializer
import com.welnemex.android.account.network.RegDConfigurationDeserializer
import com.welnemex.android.institution.network.ExternalTransferSettingsDeserializer
import com.welnemex.android.institution.network.InstitutionBalanceSettingsDeserializer
import com.welnemex.android.institution.network.InstitutionLinkDeserializer
import com.welnemex.android.institution.network.InstitutionMessagesDeserializer
import com.welnemex.android.institution.network.InstitutionStaticLinkDeserializer
import com.welnemex.android.institution.network.PrimaryInstitutionDeserializer
import com.welnemex.android.institution.network.PrimaryInstitutionResultDeserializer
import com.welnemex.android.institution.network.RegDSettingsDeserializer
import com.welnemex.android.institution.network.SmallBusinessSettingsDeserializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.transfer.legacy.network.TransferDeserializer
import com.welnemex.android.transfer.legacy.network.TransferFrequencyDeserializer
import com.welnemex.android.transfer.legacy.network.TransferIdDeserializer
import com.welnemex.android.transferaccount.network.TransferAccountIdDeserializer
import com.welnemex.android.user.network.AddressDeserializer
import com.welnemex.android.user.network.UserDeserializer
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SyncApi {
    /**
     * User-scoped overload of getPrimaryInstitution; the other overload fetches the institution
     * without a user in the path. A null etag leaves out If-None-Match, which makes the request
     * unconditional.
     */
    @GET("/users/{userId}/institutions/{institutionId}")
    fun getPrimaryInstitution(
        @Path("userId") userId: String,
        @Path("institutionId") institutionId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    /**
     * Get institution.
     */
    @GET("/institutions/{institutionId}")
    fun getPrimaryInstitution(
        @Path("institutionId") institutionId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    /**
     * Get institution app info.
     */
    @GET("/institutions/{institutionId}/app")
    fun getInstitutionAppInfo(
        @Path("institutionId") institutionId: String
    ): Deferred<WelnemexResponse>

    /**
     * Get account entitlements for a user.
     */
    @GET("/users/{userId}/accounts/entitlements")
    fun getAccountEntitlements(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/accounts")
    fun getAccounts(
        @Path("userId") userId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    /**
     * Takes no user and no ETag; the leading slash resolves the path from the host root rather
     * than under the base URL's path.
     */
    @GET("/a/conversations/api/consumer/settings")
    fun getConversationsAbilities(): Deferred<WelnemexResponse>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * unlike the other endpoints here. emptyBody defaults to the shared EMPTY_BODY, but it comes
     * before header, which has no default, so callers must pass header by name to use that
     * default. The Boolean is sent as its string form in the disable-bill-pay-fetch header.
     */
    @PUT("v0/users/{userId}/sync")
    fun startSync(
        @Path("userId") userWelnemexId: String,
        @Body emptyBody: RequestBody = EMPTY_BODY,
        @Header(DisableBillPayFetchHeader) header: Boolean
    ): Deferred<WelnemexResponse>

    /**
     * A null transactionsUpdatedSince drops the updatedSince query parameter, so the request
     * carries no time filter.
     */
    @GET("/users/{userId}/transactions")
    fun getTransactions(
        @Path("userId") userWelnemexId: String,
        @Query("updatedSince") transactionsUpdatedSince: Long?,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/deposits")
    fun getDeposits(
        @Path("userId") userWelnemexId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/transfers")
    fun getTransfers(
        @Path("userId") userWelnemexId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/transfers/accounts")
    fun getTransferAccounts(
        @Path("userId") userWelnemexId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    /**
     * The serializer list is empty, and no method here sends a model object as its body; the
     * deserializers cover the account, institution, transfer and user types that these responses
     * carry.
     */
    companion object : NetworkConversionProvider {
        private const val DisableBillPayFetchHeader = "disable-bill-pay-fetch"

        override val serializers: List<JsonNodeSerializer<*>> = emptyList()

        override val deserializers: List<JsonNodeDeserializer<*>> = listOf<JsonNodeDeserializer<*>>(
            AccountDeserializer(),
            AccountIdDeserializer(),
            AddressDeserializer(),
            ExternalTransferSettingsDeserializer(),
            InstitutionBalanceSettingsDeserializer(),
            InstitutionLinkDeserializer(),
            InstitutionMessagesDeserializer(),
            InstitutionStaticLinkDeserializer(),
            NetworkAccountEntitlementsDeserializer(),
            PrimaryInstitutionDeserializer(),
            PrimaryInstitutionResultDeserializer(),
            RegDConfigurationDeserializer(),
            RegDSettingsDeserializer(),
            SmallBusinessSettingsDeserializer(),
            TransferAccountIdDeserializer(),
            TransferDeserializer(),
            TransferFrequencyDeserializer(),
            TransferIdDeserializer(),
            UserDeserializer()
        )

        // Built once when the companion initializes and reused as the default body of every
        // startSync call.
        private val EMPTY_BODY: RequestBody = RequestUtil.createJsonBody("")
    }
}
