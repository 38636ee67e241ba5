/*
 * Declares Retrofit endpoints that look up institutions by routing number, search them, list top
 * ones, delete a user's institution accounts and find nearby locations. Each call returns a
 * Deferred WelnemexResponse that the caller awaits. The companion object acts as the
 * NetworkConversionProvider, supplying the deserializers that turn institution JSON into model
 * objects.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InstitutionApi {

    /**
     * This shares the "/institutions" path with searchInstitutions, and only the query key,
     * "routingNumber" versus "q", tells the two requests apart.
     */
    @GET("/institutions")
    fun getInstitutionNameFromRoutingNumber(
        @Query("routingNumber") routingNumber: String,
    ): Deferred<WelnemexResponse>


    @GET("/institutions")
    fun searchInstitutions(
        @Query("q") query: String,
    ): Deferred<WelnemexResponse>

    @GET("/institutions?top=true")
    fun getTopInstitutions(): Deferred<WelnemexResponse>

    @DELETE("/users/{userId}/institutions/{institutionId}/accounts")
    fun deleteInstitution(
        @Path("institutionId") institutionId: String,
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>

    /**
     * The longitude argument is named lon but is sent under the "long" query key.
     */
    @GET("/institutions/{institutionId}/locations")
    fun getInstitutionLocationResults(
        @Path("institutionId") institutionId: String,
        @Query("lat") lat: Double,
        @Query("long") lon: Double,
        @Query("radius") radius: Double,
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // The list is empty, so InstitutionBalanceSettingsSerializer and InstitutionIdSerializer
        // are not supplied through this provider.
        override val serializers: List<JsonNodeSerializer<*>> = listOf()

        override val deserializers = listOf<JsonNodeDeserializer<*>>(
            ExternalTransferSettingsDeserializer(),
            InstitutionBalanceSettingsDeserializer(),
            InstitutionIdDeserializer(),
            InstitutionLinkDeserializer(),
            InstitutionMessagesDeserializer(),
            InstitutionStaticLinkDeserializer(),
            PrimaryInstitutionDeserializer(),
            PrimaryInstitutionResultDeserializer(),
            RegDSettingsDeserializer(),
            SmallBusinessSettingsDeserializer(),
        )
    }

}
