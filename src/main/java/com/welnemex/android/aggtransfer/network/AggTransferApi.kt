/*
 * Declares Retrofit endpoints for a step-by-step transfer flow, each returning a Deferred for
 * coroutine callers. A POST initiates a transfer for a user. Four PUTs then hit the same task URL
 * and differ only in body class, and the body's type field names the step. The companion supplies
 * this API's conversion setup plus a shared empty body.
 */
package com.welnemex.android.aggtransfer.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit adapter for the 'Aggregated Transfers' API
 */
interface AggTransferApi {

    /**
     * Kotlin callers may omit the body, in which case the shared EMPTY_BODY is sent.
     */
    @POST("/users/{userId}/transfers")
    fun initiateTransfer(
        @Path("userId") userId: String,
        @Body emptyBody: RequestBody = EMPTY_BODY
    ): Deferred<WelnemexResponse>

    /**
     * This path is shared by every PUT below, so the body class alone decides which task event is
     * sent.
     */
    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectFromAccount(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: SelectFromTransferAccount,
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectToAccount(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: SelectToTransferInformation,
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectTransferClass(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: SelectTransferClass,
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun confirmTransfer(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: ConfirmAccountToAccountTransfer,
    ): Deferred<WelnemexResponse>

    /**
     * The companion acts as this API's NetworkConversionProvider and contributes no custom
     * serializers or deserializers.
     */
    companion object : NetworkConversionProvider {

        override val serializers: List<JsonNodeSerializer<*>> = listOf()

        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()

        // Created once and reused by every initiateTransfer call that omits a body.
        private val EMPTY_BODY = RequestUtil.createJsonBody("")
    }
}
