/*
 * Declares Retrofit endpoints for reading a user's rdcVelocity and uploading deposits as multipart
 * requests. The velocity read returns an RxJava Single, while the deposit uploads return coroutine
 * Deferred values, so callers use a different async style per call. Both upload overloads post to
 * the same path. The companion object supplies empty serializer and deserializer lists.
 */
package com.welnemex.android.deposit.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DepositApi {

    @GET("/v1/users/{userId}/rdcVelocity")
    fun getRdcVelocity(
        @Path("userId") userId: String
    ): Single<WelnemexResponse>

    /**
     * Sends the json, front and back parts; the amount parameter fills the part named json.
     */
    @Multipart
    @POST("/users/{userId}/rdcAccounts/{rdcAccountId}/deposits")
    fun createRdcDeposit(
        @Path("userId") userId: String,
        @Path("rdcAccountId") rdcAccountId: String,
        @Part("json") amount: RequestBody,
        @Part("front") front: RequestBody,
        @Part("back") back: RequestBody
    ): Deferred<WelnemexResponse>

    /**
     * Posts to the same endpoint with an extra blackAndWhiteFront part, and Kotlin picks this
     * overload by argument count.
     */
    @Multipart
    @POST("/users/{userId}/rdcAccounts/{rdcAccountId}/deposits")
    fun createRdcDeposit(
        @Path("userId") userId: String,
        @Path("rdcAccountId") rdcAccountId: String,
        @Part("json") amount: RequestBody,
        @Part("front") front: RequestBody,
        @Part("back") back: RequestBody,
        @Part("blackAndWhiteFront") blackAndWhiteFront: RequestBody
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }
}
