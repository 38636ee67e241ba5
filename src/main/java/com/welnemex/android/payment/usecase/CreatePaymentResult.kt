/*
 * Models each outcome of creating a payment as a sealed hierarchy, so an exhaustive when must
 * cover every case.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.Payment

sealed class CreatePaymentResult {
    data class Success(val payment: Payment) : CreatePaymentResult()

    object MustUpdateAddress : CreatePaymentResult()

    /**
     * This and the next three failures carry a message meant for the user, while
     * MustUpdateAddress, DuplicatePayment and Error carry no data.
     */
    data class InvalidSchedule(val userFriendlyMessage: String) : CreatePaymentResult()

    data class InvalidAmount(val userFriendlyMessage: String) : CreatePaymentResult()

    data class SubscriberLocked(val userFriendlyMessage: String) : CreatePaymentResult()

    data class BillPayError(val userFriendlyMessage: String) : CreatePaymentResult()

    object DuplicatePayment : CreatePaymentResult()

    object Error : CreatePaymentResult()
}
