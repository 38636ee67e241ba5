/*
 * Declares Retrofit endpoints for listing, creating, editing and deleting one user's payees and
 * for a bill-pay fetch; each path is built from the user id.
 */
package com.welnemex.android.payee

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns an untyped WelnemexResponse wrapped in Deferred, so callers must await it and
 * parse the result themselves.
 */
interface PayeeApi {
    @GET("/v0/users/{userId}/payees")
    fun getPayees(@Path("userId") userWelnemexId: String): Deferred<WelnemexResponse>

    /**
     * Both ids go into the path, and the edit data is serialized as the request body.
     */
    @PUT("/v0/users/{userId}/payees/{payeeId}")
    fun editPayee(
        @Path("userId") userWelnemexId: String,
        @Path("payeeId") payeeId: String,
        @Body payee: NetworkPayeeEditData,
    ): Deferred<WelnemexResponse>

    /**
     * deletePendingPayments is sent as the force query parameter, so passing true produces
     * force=true in the URL.
     */
    @DELETE("/v0/users/{userId}/payees/{payeeId}")
    fun deletePayee(
        @Path("userId") userWelnemexId: String,
        @Path("payeeId") payeeId: String,
        @Query("force") deletePendingPayments: Boolean,
    ): Deferred<WelnemexResponse>

    @POST("/v0/users/{userId}/payees")
    fun createPayee(
        @Path("userId") userWelnemexId: String,
        @Body createPayeeData: NetworkPayeeCreationData,
    ): Deferred<WelnemexResponse>

    /**
     * A POST that sends no body; only the user id in the path identifies the request.
     */
    @POST("/v0/users/{userId}/billpay/fetch")
    fun billPayFetch(
        @Path("userId") userWelnemexId: String,
    ): Deferred<WelnemexResponse>
}
