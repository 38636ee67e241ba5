/*
 * Describes the whole payment-detail screen: its title, whether deletion is enabled, an optional
 * confirmation dialog and progress message, and at most one child view state.
 */
package com.welnemex.android.payment.view

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressViewState
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsViewState
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailViewState

interface PaymentDetailViewState {

    val title: StringProvider
    val deleteEnabled: Boolean
    val dialogState: ConfirmationDialogViewState?
    val progressDialogMessage: StringProvider?
    val viewState: ChildViewState?

    interface ChildViewState {
        // Each child type joins ChildViewState with a concrete state type, so viewState can be
        // matched by kind; for example, a Success value also works as a
        // PaymentDetailSuccessViewState.
        interface Progress : ChildViewState, PaymentDetailProgressViewState
        interface Success : ChildViewState, PaymentDetailSuccessViewState
        interface SingleDetails : ChildViewState, SinglePaymentDetailViewState
        interface RecurringDetails : ChildViewState, RecurringPaymentDetailsViewState
    }
}
