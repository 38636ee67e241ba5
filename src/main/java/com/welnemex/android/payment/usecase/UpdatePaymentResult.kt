/*
 * Models the outcomes of updating a payment: success carries the updated Payment, most failures
 * carry a user-facing message, and two failures are bare singletons.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.Payment

sealed class UpdatePaymentResult {
    data class Success(val payment: Payment) : UpdatePaymentResult()
    data class BillPayError(val userFriendlyMessage: String) : UpdatePaymentResult()
    /**
     * Carries no text, unlike its sibling failures, so callers must supply their own wording.
     */
    object MustUpdateAddress : UpdatePaymentResult()
    data class InvalidSchedule(val userFriendlyError: String) : UpdatePaymentResult()
    data class InvalidAmount(val userFriendlyError: String) : UpdatePaymentResult()
    data class SubscriberLocked(val userFriendlyError: String) : UpdatePaymentResult()
    object Error : UpdatePaymentResult()
}
