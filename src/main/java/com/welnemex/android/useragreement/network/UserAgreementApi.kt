/*
 * Declares a Retrofit call that records a user's acceptance of one EULA by posting to a path built
 * from both ids. It returns a Deferred, so callers await the WelnemexResponse inside a coroutine.
 * The companion meets NetworkConversionProvider with empty serializer and deserializer lists.
 */
package com.welnemex.android.useragreement.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UserAgreementApi {

    @POST("/users/{userId}/eulas/{eulaId}")
    fun updateEulaAcceptance(
        @Path("userId") userId: String,
        @Path("eulaId") eulaId: String,
        @Body emptyBody: RequestBody = EMPTY_BODY
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // One shared JSON body, built from an empty string, goes out whenever the caller passes no
        // body.
        private val EMPTY_BODY: RequestBody = RequestUtil.createJsonBody("")

        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
