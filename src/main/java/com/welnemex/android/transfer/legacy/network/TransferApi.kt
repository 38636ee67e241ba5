/*
 * Declares the endpoints for creating, editing and deleting a user's scheduled transfers. Each
 * call returns a Deferred that the caller must await for the WelnemexResponse. The companion
 * supplies the serializers that turn the request wrappers into JSON bodies.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TransferApi {
    /**
     * The body is written by InitiateScheduledTransferRequestSerializer, which is picked by the
     * InitiateTransferRequest type.
     */
    @POST("/users/{userId}/transfers")
    fun initiateScheduledTransfer(
        @Path("userId") userId: String,
        @Body request: InitiateTransferRequest
    ): Deferred<WelnemexResponse>

    /**
     * The body is written by EditScheduledTransferRequestSerializer. The transfer being changed is
     * named only by the transferId path segment, not by the body.
     */
    @PUT("/users/{userId}/transfers/{transferId}/v2")
    fun editScheduledTransfer(
        @Path("userId") userId: String,
        @Path("transferId") transferId: String,
        @Body request: EditTransferRequest
    ): Deferred<WelnemexResponse>

    /**
     * No body is sent, and the transfer is chosen only by the user and transfer ids in the path.
     */
    @DELETE("/users/{userId}/transfers/{transferId}")
    fun deleteScheduledTransfer(
        @Path("userId") userId: String,
        @Path("transferId") transferId: String
    ): Deferred<WelnemexResponse>

    /**
     * Only request bodies are converted here. The two request serializers are registered along
     * with TransferFrequencySerializer for the frequency objects they write. Responses come back
     * as WelnemexResponse, so the deserializer list stays empty.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = listOf(
            EditScheduledTransferRequestSerializer(),
            InitiateScheduledTransferRequestSerializer(),
            TransferFrequencySerializer()
        )

        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }
}
