/*
 * Defines the contract for one view model that drives a whole payment process, combining the
 * contracts of every step screen with that of the payee filter dialog's parent. Screens observe a
 * shared view state and one-shot exit events, and report user actions back through the callback
 * methods. A nested factory captures the use cases and services once. For each process it then
 * builds a ViewModelProvider.Factory that constructs BasePaymentProcessViewModel with an optional
 * payee id and an optional payment id.
 */
package com.welnemex.grip.payment.process

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.presentation.PaymentFromAccountViewModel
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationViewModel
import com.welnemex.grip.payment.process.end.PaymentEndViewModel
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyViewModel
import com.welnemex.grip.payment.process.notes.PaymentNotesViewModel
import com.welnemex.grip.payment.process.payee.PaymentPayeeAddressViewModel
import com.welnemex.grip.payment.process.payee.PaymentPayeeSelectionViewModel
import com.welnemex.grip.payment.process.startdate.PaymentStartDateViewModel
import com.welnemex.grip.payment.process.success.PaymentSuccessViewModel

/**
 * View model for a payment process.
 *
 * It extends the view models of each step of the process, so a single instance backs all of them.
 */
interface PaymentProcessViewModel : PaymentPayeeSelectionViewModel,
    PaymentPayeeAddressViewModel,
    PaymentConfigurationViewModel,
    PaymentFromAccountViewModel,
    PaymentFrequencyViewModel,
    PaymentStartDateViewModel,
    PaymentEndViewModel,
    PaymentNotesViewModel,
    PaymentSuccessViewModel,
    PayeeFilterDialogFragment.PayeeFilterDialogParentViewModel {

    /**
     * Emits Unit as a one-shot signal for the host to leave the payment process.
     */
    val exitProcess: SingleLiveEvent<Unit>

    /**
     * A one-shot signal, separate from exitProcess, for leaving the process straight to the
     * dashboard.
     */
    val exitToDashboard: SingleLiveEvent<Unit>

    /**
     * Narrows the inherited viewState to the combined process state; the out projection lets an
     * implementation hold a LiveData of a more specific subtype.
     */
    override val viewState: NonNullMutableLiveData<out PaymentProcessViewState>

    fun onDeletePaymentClicked()

    fun onDialogCancelled()

    /**
     * Receives which button of the current dialog was pressed, while onDialogCancelled covers a
     * dismissal without a button.
     */
    fun onDialogClicked(type: DialogButton)

    fun onBackClicked()

    fun onUpClicked()

    /**
     * Holds the dependencies shared by every payment process, so a caller supplies only the
     * per-process ids to create.
     */
    class Factory(
        private val getAddRecurringPaymentsConfigurationUseCase: GetAddRecurringPaymentsConfigurationUseCase,
        private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
        private val schedulers: SchedulerProvider,
        private val paymentService: PaymentService,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        private val observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
        private val appEventManager: AppEventManager,
    ) {

        // Returns a factory rather than a view model, so ViewModelProvider decides when to build
        // the instance and keeps it across configuration changes.
        fun create(payeeId: PayeeId?, paymentId: PaymentId?): ViewModelProvider.Factory = viewModelFactory {
            // The arguments are positional, so their order must match
            // BasePaymentProcessViewModel's constructor: the two ids sit between the observe use
            // cases and the schedulers.
            BasePaymentProcessViewModel(
                getAddRecurringPaymentsConfigurationUseCase,
                getManageRecurringPaymentsConfigurationUseCase,
                observePrimaryInstitutionUseCase,
                observePaymentFromAccountsUseCase,
                observePaymentLandingListsUseCase,
                payeeId,
                paymentId,
                schedulers,
                paymentService,
                appEventManager
            )
        }

    }
}
