/*
 * Models each outcome of deleting a payment: Success and Error carry no data, and the two other
 * failures carry a user-facing message.
 */
package com.welnemex.android.payment.usecase

sealed class DeletePaymentResult {
    object Success : DeletePaymentResult()

    data class SubscriberLocked(val userFriendlyMessage: String) : DeletePaymentResult()

    data class BillPayError(val userFriendlyMessage: String) : DeletePaymentResult()

    object Error : DeletePaymentResult()
}
