/*
 * Merges the progress, recurring, single-payment, success and confirmation-dialog callback
 * interfaces into one contract, so a single implementer receives all their events plus delete,
 * back and up actions.
 */
package com.welnemex.android.payment.view

import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressViewCallbacks
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsViewCallbacks
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailViewCallbacks

interface PaymentDetailCallbacks :
    PaymentDetailProgressViewCallbacks,
    RecurringPaymentDetailsViewCallbacks,
    SinglePaymentDetailViewCallbacks,
    PaymentDetailSuccessViewCallbacks,
    ViewStateConfirmationDialogFragment.Callbacks {
    fun onDeleteClicked()

    /**
     * Separate from onUpClicked, so implementers can handle the two navigation events differently.
     */
    fun onBackClicked()

    fun onUpClicked()
}
