/*
 * Describes the single state object that a payment process screen renders. It merges the state
 * providers of the step screens with the current step, the title texts, the dialog and progress
 * messages, and flags for the add-payee action and the filter dialog.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.presentation.PaymentFromAccountStateProvider
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationStateProvider
import com.welnemex.grip.payment.process.end.PaymentEndStateProvider
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyStateProvider
import com.welnemex.grip.payment.process.notes.PaymentNotesStateProvider
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateProvider
import com.welnemex.grip.payment.process.success.PaymentSuccessStateProvider

interface PaymentProcessViewState :
    PaymentConfigurationStateProvider,
    PaymentFromAccountStateProvider,
    PaymentStartDateStateProvider,
    PaymentEndStateProvider,
    PaymentNotesStateProvider,
    PaymentFrequencyStateProvider,
    PaymentSuccessStateProvider {

    val step: PaymentProcessStep

    val title: StringProvider

    /**
     * Nullable, unlike title, so a step may show no subtitle.
     */
    val subtitle: StringProvider?

    val showAddPayee: Boolean

    val dialogState: ConfirmationDialogViewState?

    val progressDialogMessage: StringProvider?

    val showFilterDialog: Boolean

    /**
     * Declared as a function, so an implementation can build the payee list controller state on
     * demand instead of holding it.
     */
    fun payeeListState(): PayeeListController.ControllerState
}
