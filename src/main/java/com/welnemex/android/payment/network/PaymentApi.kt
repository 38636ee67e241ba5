/*
 * Declares Retrofit endpoints for bill pay and payment configuration, payment listing and changes,
 * payee delivery options and enrollment, all scoped by a user id path segment. The configuration,
 * payment list and enrollment calls return coroutine Deferred, while create, update, delete and
 * delivery-option calls return RxJava Single. Every call yields the same WelnemexResponse wrapper,
 * so callers must interpret its body themselves.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.network.WelnemexResponse
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    @GET("/users/{userId}/configuration/billpay")
    fun getBillPayConfiguration(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    @GET("/v0/users/{userId}/configuration/payments")
    fun getPaymentsConfiguration(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>

    /**
     * Sends the timestamp as the updatedSince query. Retrofit leaves out a null header, so a null
     * etag sends no If-None-Match and only a non-null etag makes the request conditional.
     */
    @GET("/v0/users/{userId}/payments")
    fun getPayments(
        @Path("userId") userId: String,
        @Query("updatedSince") paymentUpdatedSince: Long,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    /**
     * Create and update send the same NetworkPaymentUpdatesRequest body. Update uses PUT and also
     * needs the paymentId.
     */
    @POST("/v0/users/{userId}/payment")
    fun createPayment(
        @Path("userId") userId: String,
        @Body request: NetworkPaymentUpdatesRequest
    ): Single<WelnemexResponse>

    @PUT("/v0/users/{userId}/payments/{paymentId}")
    fun updatePayment(
        @Path("userId") userId: String,
        @Path("paymentId") paymentId: String,
        @Body request: NetworkPaymentUpdatesRequest
    ): Single<WelnemexResponse>

    @DELETE("/v0/users/{userId}/payments/{paymentId}")
    fun deletePayment(
        @Path("userId") userId: String,
        @Path("paymentId") paymentId: String
    ): Single<WelnemexResponse>

    @GET("/v0/users/{userId}/payees/{payeeId}/availableDeliveryOptions")
    fun getAvailableDeliveryOptions(@Path("userId") userId: String, @Path("payeeId") payeeId: String): Single<WelnemexResponse>

    /**
     * The POST carries no body, so the user id in the path is its only input.
     */
    @POST("/v0/users/{userId}/billpay/enrollment/eligible")
    fun postBillPayEnrollment(
        @Path("userId") userId: String
    ): Deferred<WelnemexResponse>
}
