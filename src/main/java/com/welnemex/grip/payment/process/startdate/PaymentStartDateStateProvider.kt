/*
 * Exposes the dialog's current state, which render reads to pick a panel.
 */
package com.welnemex.grip.payment.process.startdate

interface PaymentStartDateStateProvider {
    val paymentStartDateState: PaymentStartDateViewState
}
