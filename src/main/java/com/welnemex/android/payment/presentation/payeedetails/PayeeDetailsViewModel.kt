/*
 * Backs a payee details screen: it mirrors the observed view state for one payee into viewState,
 * turns taps into navigation events, and runs a delete-payee flow through dialogState. A delete
 * goes in order: a confirmation dialog is stored together with its DialogType, onDialogClicked
 * clears it and on the positive button calls deletePayee, which shows a progress message, runs the
 * delete use case on the IO dispatcher, then maps the result to a success event, a second
 * confirmation about pending payments, or an error dialog. The DialogType stored beside each
 * dialog is the shared state that decides what a button press means.
 */
package com.welnemex.android.payment.presentation.payeedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayeeDetailsViewModel(
    internal val payeeId: PayeeId,
    observePayeeDetailsViewStateUseCase: ObservePayeeDetailsViewStateUseCase,
    internal val deletePayeeUseCase: DeletePayeeUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Stays null until the first emission arrives; the delete dialogs and the success event read
     * the payee name from it and fall back to the unnamed strings when it is null.
     */
    val viewState = MutableLiveData<PayeeDetailsViewState>()
    /**
     * Starts with neither a dialog nor a progress message; every change goes through update with
     * copy, so setting one field keeps the other.
     */
    val dialogState: NonNullMutableLiveData<PayeeDetailsDialogState> =
        NonNullMutableLiveData(PayeeDetailsDialogState(null, null))
    /**
     * Carries the payee's primary name after a successful delete, which is null if no view state
     * had arrived by then.
     */
    val navigateToSuccessScreen = SingleLiveEvent<String>()
    val navigation = NavigationLiveEvent()

    init {
        // Each state emitted for payeeId replaces viewState.
        observePayeeDetailsViewStateUseCase.observe(payeeId)
            .observeWithViewModel(this, dispatcherProvider) { state ->
                viewState.value = state
            }
    }

    fun onPaymentClicked(paymentId: PaymentId) {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toPaymentDetails,
                args = PaymentDestinations.Payments.PaymentDetails.Args(paymentId.id)
            )
        )
    }

    fun onMakeAPayment() {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toPaymentProcess,
                args = PaymentDestinations.Payments.PaymentProcess.Args(payeeId.id)
            )
        )
    }

    /**
     * Goes to the same payment details destination as onPaymentClicked.
     */
    fun onEditRecurringPayment(paymentId: PaymentId) {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toPaymentDetails,
                args = PaymentDestinations.Payments.PaymentDetails.Args(paymentId.id)
            )
        )
    }

    fun onEditPayeeClicked() {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toEditPayee,
                args = PaymentDestinations.Payments.EditPayee.Args(payeeId.id)
            )
        )
    }

    /**
     * Tags the confirmation DELETE_PAYEE, so a positive press later deletes with
     * deletePendingPayments set to false; the message names the payee only when view state has
     * loaded.
     */
    fun onDeletePayeeClicked() {
        dialogState.update {
            it.copy(
                dialog = Pair(
                    ConfirmationDialogViewState(
                        title = stringProviderForResource(R.string.delete_payee),
                        message = viewState.value?.payee
                            ?.let { payee -> payee.primaryName() }
                            ?.let { name ->
                                stringProviderForResource(
                                    R.string.are_you_sure_you_want_to_delete_payee,
                                    name
                                )
                            } ?: stringProviderForResource(R.string.are_you_sure_you_want_to_delete_payee_without_name),
                        positiveButtonText = stringProviderForResource(R.string.delete),
                        negativeButtonText = stringProviderForResource(R.string.cancel)
                    ), PayeeDetailsDialogState.DialogType.DELETE_PAYEE
                )
            )
        }
    }

    fun onDialogClicked(buttontype: DialogButton) {
        // The type must be read before the dialog is cleared, since clearing sets dialog to null
        // and every press would then fall to the else branch.
        val type = dialogState.value.dialog?.second
        dialogState.update {
            it.copy(dialog = null)
        }
        // Only the positive button on one of the two delete types starts a deletion; for example,
        // positive on DELETE_PAYEE_WITH_PENDING_PAYMENTS calls deletePayee(true), while ERROR
        // dialogs and any other button simply close.
        when (type) {
            PayeeDetailsDialogState.DialogType.DELETE_PAYEE -> {
                when (buttontype) {
                    DialogButton.POSITIVE -> deletePayee(false)
                    else -> Unit
                }
            }
            PayeeDetailsDialogState.DialogType.DELETE_PAYEE_WITH_PENDING_PAYMENTS -> {
                when (buttontype) {
                    DialogButton.POSITIVE -> deletePayee(true)
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Dismissing without a button clears the dialog and never deletes.
     */
    fun onDialogCancelled() {
        dialogState.update {
            it.copy(dialog = null)
        }
    }

    private fun deletePayee(deletePendingPayments: Boolean) {
        dialogState.update {
            // The progress message is set before the coroutine starts so the screen shows it
            // during the whole IO call; it is cleared again whatever the result.
            it.copy(progressMessage = R.string.deleting_payee_ellipsis)
        }
        viewModelScope.launch {
            val result =
                withContext(dispatcherProvider.io) {
                    // The use case runs on the IO dispatcher, and the state updates after it run
                    // once withContext returns to the coroutine's own context.
                    deletePayeeUseCase.run(
                        DeletePayeeUseCase.Params(
                            payeeId,
                            deletePendingPayments
                        )
                    )
                }
            dialogState.update { it.copy(progressMessage = null) }
            // Success, PaymentsPendingError and GenericError are compared with ==, while the other
            // results are matched with is because they carry a message.
            if (result == DeletePayeeUseCase.Result.Success) {
                navigateToSuccessScreen.value = viewState.value?.payee?.primaryName()
            } else if (result == DeletePayeeUseCase.Result.PaymentsPendingError) {
                // Asks again with a pending-payments warning, tagged so that a positive press
                // retries the delete with deletePendingPayments set to true.
                dialogState.update {
                    it.copy(
                        dialog = Pair(
                            ConfirmationDialogViewState(
                                title = stringProviderForResource(R.string.pending_payments),
                                message = viewState.value?.payee
                                    ?.let { payee -> payee.primaryName() }
                                    ?.let { name ->
                                        stringProviderForResource(
                                            R.string.payee_has_pending_payments,
                                            name
                                        )
                                    } ?: stringProviderForResource(R.string.payee_has_pending_payments_without_name),
                                positiveButtonText = stringProviderForResource(R.string.delete),
                                negativeButtonText = stringProviderForResource(R.string.cancel)
                            ), PayeeDetailsDialogState.DialogType.DELETE_PAYEE_WITH_PENDING_PAYMENTS
                        )
                    )
                }
            } else if (result is DeletePayeeUseCase.Result.NoAbilityError) {
                // Each message-bearing error shows its own message in the error dialog.
                showDeletePayeeErrorDialog(result.message.asStringProvider())
            } else if (result is DeletePayeeUseCase.Result.SubscriberNotActiveError) {
                showDeletePayeeErrorDialog(result.message.asStringProvider())
            } else if (result is DeletePayeeUseCase.Result.SubscriberDoesNotExistError) {
                showDeletePayeeErrorDialog(result.message.asStringProvider())
            } else if (result is DeletePayeeUseCase.Result.SubscriberLockedError) {
                showDeletePayeeErrorDialog(result.message.asStringProvider())
            } else if (result is DeletePayeeUseCase.Result.NotFoundError) {
                showDeletePayeeErrorDialog(result.message.asStringProvider())
            } else if (result is DeletePayeeUseCase.Result.InternalError) {
                showDeletePayeeErrorDialog(result.message.asStringProvider())
            } else if (result == DeletePayeeUseCase.Result.GenericError) {
                // GenericError has no message of its own, so the default text is used.
                showDeletePayeeErrorDialog()
            }
        }
    }

    /**
     * Shows a dialog with only an OK button, tagged ERROR so onDialogClicked just clears it; with
     * no argument it uses the generic try-again message.
     */
    private fun showDeletePayeeErrorDialog(stringProvider: StringProvider =
                                               stringProviderForResource(
                                                   R.string.oops_something_went_wrong_on_our_end_please_try_again
                                               )) {
        dialogState.update {
            it.copy(
                dialog = Pair(
                    ConfirmationDialogViewState(
                        message = stringProvider,
                        positiveButtonText = stringProviderForResource(R.string.ok),
                    ),
                    PayeeDetailsDialogState.DialogType.ERROR
                )
            )
        }
    }
}
