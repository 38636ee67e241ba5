/*
 * Exposes a nullable PaymentFromAccountViewState for the pay-from account list.
 */
package com.welnemex.android.payee.presentation

interface PaymentFromAccountStateProvider {
  val paymentFromAccountState: PaymentFromAccountViewState?
}
