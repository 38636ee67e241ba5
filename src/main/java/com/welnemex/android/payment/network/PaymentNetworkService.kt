/*
 * Payment create, update, delete and delivery-option operations, keyed by typed UserId, PaymentId
 * and PayeeId values instead of plain strings, each returning its own use-case result type.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.usecase.CreatePaymentResult
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsResult
import com.welnemex.android.payment.usecase.UpdatePaymentResult
import com.welnemex.android.user.model.UserId

/**
 * These are suspend functions returning use-case result types, while the matching PaymentApi calls
 * return RxJava Single of a raw WelnemexResponse.
 */
interface PaymentNetworkService {
    suspend fun createPayment(userId: UserId, paymentUpdates: PaymentUpdates): CreatePaymentResult
    /**
     * Update and delete need the PaymentId of an existing payment, while create takes only the
     * user and the changes.
     */
    suspend fun updatePayment(userId: UserId, paymentId: PaymentId, paymentUpdates: PaymentUpdates): UpdatePaymentResult
    suspend fun deletePayment(userId: UserId, paymentId: PaymentId): DeletePaymentResult
    /**
     * Needs a PayeeId, because delivery options are looked up per payee.
     */
    suspend fun getAvailableDeliveryOptions(userId: UserId, payeeId: PayeeId): GetAvailableDeliveryOptionsResult
}
