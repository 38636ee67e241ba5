/*
 * Receives the success screen's primary-button click from PaymentDetailSuccessView.
 */
package com.welnemex.android.payment.view

interface PaymentDetailSuccessViewCallbacks {
    fun onSuccessPrimaryClicked()
}
