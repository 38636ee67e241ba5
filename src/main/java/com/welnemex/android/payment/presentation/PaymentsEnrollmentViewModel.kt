/*
 * Drives the bill pay enrollment screen. enroll() sets the view state to loading and runs the
 * enrollment use case. Its result callback clears loading, then either fires a one-shot event,
 * puts an error dialog into the view state, or requests a sync and signals success. The dialog
 * stays in viewState until a click or cancel clears it.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.payment.R
import com.welnemex.android.payment.network.PostBillPayEnrollmentResult
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.utils.execute

class PaymentsEnrollmentViewModel(
    private val postBillPayEnrollmentUseCase: PostBillPayEnrollmentUseCase,
    private val syncUtil: SyncUtil
) : ViewModel() {

    /**
     * create() returns a ViewModelProvider.Factory whose lambda builds the view model from the
     * stored use case and sync helper.
     */
    class Factory(
        private val postBillPayEnrollmentUseCase: PostBillPayEnrollmentUseCase,
        private val syncUtil: SyncUtil
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            PaymentsEnrollmentViewModel(postBillPayEnrollmentUseCase, syncUtil)
        }
    }

    /**
     * Fired from enroll(): success after sync() is called, and failure for Error or UserNotFound
     * results.
     */
    val successfulEnrollment = SingleLiveEvent<Unit>()
    val showFailedEnrollment = SingleLiveEvent<Unit>()
    val showNoEligibleAccounts = SingleLiveEvent<Unit>()

    /**
     * Starts idle with no dialog. enroll() toggles loading and sets billPayErrorDialog, and
     * dismissErrorDialog() resets it to null.
     */
    val viewState = NonNullMutableLiveData(
        PaymentsEnrollmentViewState(
            loading = false,
            billPayErrorDialog = null
        )
    )

    fun enroll() {
        // Loading is set before the call and cleared first in the callback, so it is off for every
        // result, including any that no branch below matches.
        viewState.applyUpdate { copy(loading = true) }
        postBillPayEnrollmentUseCase.execute {
            viewState.applyUpdate { copy(loading = false) }
            when {
                // These two results are compared by equality, and both produce the same failure
                // event with no dialog.
                it == PostBillPayEnrollmentResult.Error ||
                        it == PostBillPayEnrollmentResult.UserNotFound -> showFailedEnrollment.call()
                // This branch and the next two show the result's own userFriendlyMessage with an
                // OK button and no title.
                it is PostBillPayEnrollmentResult.AttemptedCallWithoutAbility -> {
                    viewState.update { state ->
                        state.copy(
                            billPayErrorDialog = ConfirmationDialogViewState(
                                message = it.userFriendlyMessage.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
                it is PostBillPayEnrollmentResult.InadequateUserInfo -> {
                    viewState.update { state ->
                        state.copy(
                            billPayErrorDialog = ConfirmationDialogViewState(
                                message = it.userFriendlyMessage.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
                it is PostBillPayEnrollmentResult.BillPayError -> {
                    viewState.update { state ->
                        state.copy(
                            billPayErrorDialog = ConfirmationDialogViewState(
                                message = it.userFriendlyMessage.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
                // Builds the same dialog as the error branches, but adds a no-eligible-accounts
                // title above the result's message.
                it is PostBillPayEnrollmentResult.NoEligibleAccounts -> {
                    viewState.update { state ->
                        state.copy(
                            billPayErrorDialog = ConfirmationDialogViewState(
                                title = R.string.no_eligible_accounts.asStringProvider(),
                                message = it.userFriendlyMessage.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider()
                            )
                        )
                    }
                }
                it is PostBillPayEnrollmentResult.Success -> {
                    // sync() is called before the success event fires.
                    syncUtil.sync()
                    successfulEnrollment.call()
                }
            }
        }
    }

    /**
     * Any button closes the dialog, whatever its type.
     */
    fun onDialogClicked(type: DialogButton) {
        dismissErrorDialog()
    }

    fun onDialogCancelled() {
        dismissErrorDialog()
    }

    /**
     * Only the dialog is set to null; loading keeps its current value.
     */
    private fun dismissErrorDialog() {
        viewState.update { it.copy(billPayErrorDialog = null) }
    }
}
