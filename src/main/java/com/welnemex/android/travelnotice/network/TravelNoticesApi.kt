/*
 * Declares the Retrofit endpoints that set or remove one card's travel notice for a user. Each
 * endpoint returns a Deferred response that the caller awaits. The user and card ids fill the URL
 * path, and the PUT sends a NetworkTravelNotice as its body.
 */
package com.welnemex.android.travelnotice.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface TravelNoticesApi {
    /**
     * Provides empty serializer and deserializer lists as this API's conversion setup.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }

    @PUT("/users/{userId}/cards/{cardId}/travel-notice")
    fun createOrUpdateTravelNotice(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
        @Body request: NetworkTravelNotice,
    ): Deferred<WelnemexResponse>

    @DELETE("/users/{userId}/cards/{cardId}/travel-notice")
    fun deleteTravelNotice(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
    ): Deferred<WelnemexResponse>
}
