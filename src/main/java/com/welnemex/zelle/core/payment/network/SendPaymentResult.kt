/*
 * Closed set of outcomes for sending a payment, so a `when` over it without `else` must handle
 * every case.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.payment.model.PaymentId

sealed class SendPaymentResult {
    /**
     * Only the success case carries data: the confirmation id as a PaymentId, the same type
     * cancelPayment takes.
     */
    data class Success constructor(val confirmationId: PaymentId) : SendPaymentResult()
    /**
     * Each failure outcome is a stateless singleton, so match it with `is` or `==`.
     */
    object NotEnoughFunds : SendPaymentResult()
    object LimitExceeded : SendPaymentResult()
    object VelocityExceeded : SendPaymentResult()
    object Blacklisted : SendPaymentResult()
    object RestrictedToken : SendPaymentResult()
    object RestrictedRecipient : SendPaymentResult()
    object TransactionProhibited : SendPaymentResult()
    object UnrecoverableError : SendPaymentResult()
    object ServiceUnavailable : SendPaymentResult()
    object Error : SendPaymentResult()
    object HandledError : SendPaymentResult()
}
