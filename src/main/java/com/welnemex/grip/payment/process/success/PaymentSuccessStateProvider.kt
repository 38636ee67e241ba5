/*
 * Exposes a read-only PaymentSuccessViewState; each implementer decides how it is produced.
 */
package com.welnemex.grip.payment.process.success

interface PaymentSuccessStateProvider {
    val paymentSuccessState: PaymentSuccessViewState
}
