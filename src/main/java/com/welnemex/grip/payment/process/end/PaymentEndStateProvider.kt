/*
 * Gives access to the combined payment end view state.
 */
package com.welnemex.grip.payment.process.end

interface PaymentEndStateProvider {
    val paymentEndState: PaymentEndViewState
}
