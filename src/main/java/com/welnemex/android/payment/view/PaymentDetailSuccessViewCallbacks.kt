package com.welnemex.android.payment.view

/**
 * Receives the primary-button click forwarded by PaymentDetailSuccessView.
 */
internal interface PaymentDetailSuccessViewCallbacks {
    fun onSuccessPrimaryClicked()
}
