/*
 * Declares the Retrofit HTTP endpoints for fetching a request and for sending, accepting,
 * canceling and rejecting one, all scoped under a userId path segment. The follow-up actions take
 * a RequestId named confirmationId, the same type that SendRequestResult.Success carries.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.zelle.core.request.model.RequestId
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API endpoints for Zelle requests.
 */
interface ZelleRequestsApi {

    /**
     * Each call returns a raw WelnemexResponse inside a Deferred, so errors surface only when the
     * caller awaits it.
     */
    @GET("users/{userId}/zelle/requests/{requestId}")
    fun getRequest(
        @Path("userId") userId: String,
        @Path("requestId") requestId: RequestId,
    ): Deferred<WelnemexResponse>

    /**
     * The path uses the singular "request" segment, unlike the plural "requests" of every other
     * endpoint here.
     */
    @POST("users/{userId}/zelle/request")
    fun sendRequest(
        @Path("userId") userId: String,
        @Body request: NetworkSendRequestRequest,
    ): Deferred<WelnemexResponse>

    /**
     * Only acceptance sends a body; cancelation and rejection are body-less POSTs identified
     * solely by the path values.
     */
    @POST("users/{userId}/zelle/requests/{confirmationId}/acceptance")
    fun acceptRequest(
        @Path("userId") userId: String,
        @Path("confirmationId") confirmationId: RequestId,
        @Body request: AcceptRequestRequest,
    ): Deferred<WelnemexResponse>

    @POST("users/{userId}/zelle/requests/{confirmationId}/cancelation")
    fun cancelRequest(
        @Path("userId") userId: String,
        @Path("confirmationId") confirmationId: RequestId,
    ): Deferred<WelnemexResponse>

    @POST("users/{userId}/zelle/requests/{confirmationId}/rejection")
    fun rejectRequest(
        @Path("userId") userId: String,
        @Path("confirmationId") confirmationId: RequestId,
    ): Deferred<WelnemexResponse>

}
