/*
 * Declares the Retrofit endpoints that read and update a user's document delivery settings at
 * institution, per-account and all-accounts scope, plus endpoints that read the current disclosure
 * and read or record its acceptance. Each call gives a Deferred, so callers await it inside a
 * coroutine. Adding a new body or result type also means adding its converter to the companion
 * lists.
 */
package com.welnemex.android.document.network

import com.welnemex.android.account.network.AccountIdDeserializer
import com.welnemex.android.account.network.AccountIdSerializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every call returns an untyped WelnemexResponse. Typed bodies and results are converted through the
 * companion's serializer and deserializer lists.
 */
interface DocumentApi {

    @GET("/users/{userId}/documents/settings/institution")
    fun getInstitutionDocumentSettings(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/settings/per-account")
    fun getPerAccountDocumentSettings(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/settings/all-accounts")
    fun getAllAccountsDocumentSettings(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    /**
     * The all-accounts and per-account GET and PUT pairs share a path, and the PUT body is written
     * by the matching Update…BodySerializer from the companion list.
     */
    @PUT("/users/{userId}/documents/settings/all-accounts")
    fun updateAllAccountsDocumentSettings(
        @Path("userId") userId: String,
        @Body body: UpdateAllAccountsDocumentSettingsBody
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/documents/settings/per-account")
    fun updatePerAccountDocumentSettings(
        @Path("userId") userId: String,
        @Body body: UpdatePerAccountDocumentSettingsBody
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/disclosures/current")
    fun getDocumentDisclosure(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/documents/disclosures/acceptance")
    fun getUserDocumentDisclosureAcceptance(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    /**
     * Acceptance is read with GET and recorded with PUT at the same path, using the request type
     * registered below.
     */
    @PUT("/users/{userId}/documents/disclosures/acceptance")
    fun acceptDocumentDisclosure(
        @Path("userId") userId: String,
        @Body request: UserDocumentDisclosureAcceptanceRequest
    ): Deferred<WelnemexResponse>

    /**
     * Because the companion implements NetworkConversionProvider, DocumentApi itself can be passed
     * wherever the serializer and deserializer lists are looked up.
     */
    companion object : NetworkConversionProvider {
        // The list covers all three @Body types above, plus the nested types they write, such as
        // AccountId and AccountDocumentsSettings.
        override val serializers: List<JsonNodeSerializer<*>> = listOf(
            AccountIdSerializer(),
            AccountDocumentsSettingsSerializer(),
            DocumentsSettingsSerializer(),
            UpdateAllAccountsDocumentSettingsBodySerializer(),
            UpdatePerAccountDocumentSettingsBodySerializer(),
            UserDocumentDisclosureAcceptanceRequestSerializer(),
        )
        // Result wrappers and the inner types they delegate to are both listed. A wrapper such as
        // DocumentDisclosureResult asks for DocumentDisclosure by class, so a missing inner
        // deserializer would break the wrapper.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            AccountIdDeserializer(),
            AccountDocumentsSettingsDeserializer(),
            AllAccountsDocumentSettingsResultDeserializer(),
            DocumentDisclosureDeserializer(),
            DocumentDisclosureResultDeserializer(),
            DocumentsSettingsDeserializer(),
            InstitutionDocumentSettingsResultDeserializer(),
            InstitutionDocumentsSettingsDeserializer(),
            PerAccountDocumentSettingsResultDeserializer(),
            UserDocumentDisclosureAcceptanceDeserializer(),
            UserDocumentDisclosureAcceptanceResultDeserializer()
        )
    }
}
