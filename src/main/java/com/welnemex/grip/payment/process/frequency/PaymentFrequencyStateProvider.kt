/*
 * This exposes the single payment frequency state that the dialog's render reads.
 */
package com.welnemex.grip.payment.process.frequency

interface PaymentFrequencyStateProvider {
    val paymentFrequencyState: PaymentFrequencyViewState
}
