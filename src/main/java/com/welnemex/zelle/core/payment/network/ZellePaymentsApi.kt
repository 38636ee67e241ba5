/*
 * Retrofit interface for one user's payments: fetch one, send one, or cancel one, all under
 * users/{userId}/zelle/payments.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.zelle.core.payment.model.PaymentId
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Each call returns a Deferred raw WelnemexResponse that callers must await and parse themselves.
 */
interface ZellePaymentsApi {

    @GET("users/{userId}/zelle/payments/{paymentId}")
    fun getPayment(@Path("userId") userId: String,
                   @Path("paymentId") paymentId: PaymentId): Deferred<WelnemexResponse>

    /**
     * The request object is serialized into the body by the converter the Retrofit instance was
     * built with.
     */
    @POST("users/{userId}/zelle/payments")
    fun sendPayment(@Path("userId") userId: String,
                    @Body request: NetworkSendPaymentRequest): Deferred<WelnemexResponse>

    /**
     * Cancelling is a POST to a cancelation sub-resource, not a DELETE, keyed by the confirmation
     * id returned when the payment was sent.
     */
    @POST("users/{userId}/zelle/payments/{confirmationId}/cancelation")
    fun cancelPayment(@Path("userId") userId: String,
                      @Path("confirmationId") confirmationId: PaymentId): Deferred<WelnemexResponse>

}
