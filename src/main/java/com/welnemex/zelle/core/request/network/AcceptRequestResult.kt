/*
 * Outcome of accepting a request as a closed set. Success is the only case with data, carrying the
 * PaymentId. Every other case is a singleton object for a specific refusal or error, so a `when`
 * over it can be exhaustive without an else branch.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.payment.model.PaymentId

sealed class AcceptRequestResult {
    data class Success(val paymentId: PaymentId) : AcceptRequestResult()
    object NotHighRiskEnabled : AcceptRequestResult()
    object NotEnoughFunds : AcceptRequestResult()
    object LimitExceeded : AcceptRequestResult()
    object VelocityExceeded : AcceptRequestResult()
    object Blacklisted : AcceptRequestResult()
    object RestrictedToken : AcceptRequestResult()
    object RestrictedRecipient : AcceptRequestResult()
    object TransactionProhibited : AcceptRequestResult()
    object UnrecoverableError : AcceptRequestResult()
    object ServiceUnavailable : AcceptRequestResult()
    object Error : AcceptRequestResult()
    object HandledError : AcceptRequestResult()
}
