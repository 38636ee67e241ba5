/*
 * Receives the two taps that SinglePaymentDetailView forwards from its buttons.
 */
package com.welnemex.android.payment.presentation.paymentdetails

interface SinglePaymentDetailViewCallbacks {
  fun onEditClicked()
  fun onAskUsAboutThisPaymentClicked()
}
