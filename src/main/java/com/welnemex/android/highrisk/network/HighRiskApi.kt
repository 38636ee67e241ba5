/*
 * Retrofit contract for two calls on the same per-user high-risk authorize path. The GET carries
 * no body, while the PUT sends credentials in its body. Both return an RxJava Single of the shared
 * WelnemexResponse wrapper.
 */
package com.welnemex.android.highrisk.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface HighRiskApi {

    /**
     * The userId argument fills the {userId} segment of the path.
     */
    @GET("/users/{userId}/highrisk/authorize")
    fun highRiskAuthorizationCheck(
        @Path("userId") userId: String
    ): Single<WelnemexResponse>

    @PUT("/users/{userId}/highrisk/authorize")
    fun highRiskAuthorizationRequest(
        @Path("userId") userId: String,
        @Body requestBody: NetworkHighRiskAuthorizationRequest
    ): Single<WelnemexResponse>

    /**
     * Registers no custom JSON serializers or deserializers for this API.
     */
    companion object : NetworkConversionProvider {
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
    }
}
