/*
 * Outcome of cancelling a payment: the resulting payment on success, a not-pending case, or one of
 * two error kinds.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.payment.model.Payment

sealed class CancelPaymentResult {
    data class Success(val payment: Payment): CancelPaymentResult()
    object PaymentNotPending: CancelPaymentResult()
    object Error: CancelPaymentResult()
    object HandledError: CancelPaymentResult()
}
