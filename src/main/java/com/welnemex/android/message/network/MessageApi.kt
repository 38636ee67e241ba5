/*
 * Declares the message endpoints as Retrofit calls: fetching a user's messages, updating one
 * message with a ChangeMessageVo body, and deleting one message. Each returns a Deferred
 * WelnemexResponse that callers await.
 */
package com.welnemex.android.message.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MessageApi {

    /**
     * Listing uses a /node path, unlike the /users paths used by update and delete.
     */
    @GET("/node/messages/{userId}")
    fun getMessages(@Path("userId") userWelnemexId: String): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/messages/{messageId}")
    fun updateMessage(
        @Path("userId") userId: String,
        @Path("messageId") messageId: String,
        @Body changeMessageVo: ChangeMessageVo
    ): Deferred<WelnemexResponse>

    @DELETE("/users/{userId}/messages/{messageId}")
    fun deleteMessage(
            @Path("userId") userId: String,
            @Path("messageId") messageId: String
    ): Deferred<WelnemexResponse>

    /**
     * Supplies the JSON converters: ChangeMessageSerializer writes the PUT body, and no
     * deserializers are registered.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> =
            listOf(ChangeMessageSerializer())
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }
}
