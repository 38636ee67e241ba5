/*
 * Declares the Retrofit endpoints for member-to-member transfers, which list a user's transfer
 * accounts and post a new transfer. Each returns a Deferred WelnemexResponse that callers await
 * and decode.
 */
package com.welnemex.android.membertransfer.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MemberTransferApi {
    /**
     * The companion registers no custom JSON node serializers or deserializers for this API.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()

        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }

    @GET("/users/{userId}/transfers/membertomember/accounts")
    fun getMemberTransferAccounts(
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>

    /**
     * The userId path segment is filled from the id argument, and the transfer travels as the
     * request body.
     */
    @POST("/users/{userId}/transfers/membertomember")
    fun createMemberTransfer(
        @Path("userId") id: String,
        @Body memberTransfer: NetworkMemberTransfer,
    ): Deferred<WelnemexResponse>
}
