/*
 * Receives the edit, future-payment and ask-us taps forwarded from the list rows.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import com.welnemex.android.payment.model.FuturePaymentId

interface RecurringPaymentDetailsViewCallbacks {
    fun onEditClicked()
    fun onFuturePaymentClicked(id: FuturePaymentId)
    fun onAskUsAboutThisPaymentClicked()
}
