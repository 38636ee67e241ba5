/*
 * Declares the Retrofit endpoints for a user's accounts: updating one or several, creating one,
 * and reading an account number or rewards. Each call returns an RxJava Single or a coroutine
 * Deferred of the generic WelnemexResponse, and the body is decoded afterwards with the converters
 * the companion object lists. The userId and accountId arguments fill the matching path segments.
 */
package com.welnemex.android.account.network

import com.welnemex.android.institution.network.InstitutionLinkDeserializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApi {
    /**
     * Same request as updateAccount below; only the return type differs, a Single instead of a
     * Deferred.
     */
    @Deprecated("use deferred ya fool!")
    @PUT("/users/{userId}/accounts/{accountId}")
    fun deprecatedUpdateAccount(@Path("userId") userId: String, @Path("accountId") accountId: String, @Body updateAccount: UpdateAccountRequest): Single<WelnemexResponse>

    @PUT("/users/{userId}/accounts/{accountId}")
    fun updateAccount(@Path("userId") userId: String, @Path("accountId") accountId: String, @Body updateAccount: UpdateAccountRequest): Deferred<WelnemexResponse>

    /**
     * Sends a JSON array of AccountUpdate entries in one PUT; updateAccountsV2 hits the same
     * endpoint with the same body but returns a Deferred.
     */
    @PUT("/users/{userId}/accounts")
    fun updateAccounts(@Path("userId") userId: String, @Body accounts: List<UpdateAccountsRequest.AccountUpdate>): Single<WelnemexResponse>

    @PUT("/users/{userId}/accounts")
    fun updateAccountsV2(@Path("userId") userId: String, @Body accounts: List<UpdateAccountsRequest.AccountUpdate>): Deferred<WelnemexResponse>

    @GET("/users/{userId}/accounts/{accountId}/number")
    fun getAccountNumber(@Path("userId") userId: String, @Path("accountId") accountId: String): Deferred<WelnemexResponse>

    @POST("/users/{userId}/accounts")
    fun createAccount(@Path("userId") userId: String, @Body createAccountData: CreateAccountRequest): Deferred<WelnemexResponse>

    @GET("/users/{userId}/accounts/{accountId}/rewards")
    fun getAccountRewards(@Path("userId") userId: String, @Path("accountId") accountId: String): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Deserializers for account, id, rewards, entitlements and institution link types;
        // AccountId is the only type with a serializer here, so ids go out as their plain value.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
                AccountDeserializer(),
                AccountIdDeserializer(),
                AccountRewardsDeserializer(),
                NetworkAccountEntitlementsDeserializer(),
                RegDConfigurationDeserializer(),
                RewardRequirementDeserializer(),
                InstitutionLinkDeserializer()
        )

        override val serializers: List<JsonNodeSerializer<*>> = listOf(
                AccountIdSerializer()
        )
    }
}
