/*
 * Declares an empty callback interface for the payment detail progress view.
 */
package com.welnemex.android.payment.presentation.paymentdetails

interface PaymentDetailProgressViewCallbacks {

}
