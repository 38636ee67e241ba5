/*
 * Drives a confirm-then-remove flow for an institution whose username/password verification is
 * pending. onDeleteInstitutionClicked stores the verification detail and a confirmation dialog in
 * viewState, and onDeleteInstitutionDialogClicked later reads that stored detail back, so the two
 * must be called in that order. On confirm, it shows progress, dismisses the verification and then
 * deletes the institution on the io dispatcher, and ends with either a one-shot success message or
 * a failure dialog that onDeleteFailureDialogClicked closes. On cancel, it closes the dialog and
 * re-emits the detail so the verification dialog opens again.
 */
package com.welnemex.grip.institution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.task.model.VerifyUsernamePasswordDetail
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.verification.network.DismissVerifyUsernamePassword
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyUsernamePasswordViewModel(
    val dispatchers: DispatcherProvider,
    val institutionDeleteUseCase: InstitutionDeleteUseCase,
    val dismissUsernamePasswordVerificationUseCase: DismissUsernamePasswordVerificationUseCase
) : ViewModel() {

    /**
     * All screen state lives in one immutable value, and each handler replaces it with a copy, so
     * fields a handler doesn't name keep their values. It starts with no progress, no dialogs and
     * no detail.
     */
    val viewState: NonNullMutableLiveData<VerifyUsernamePasswordViewState> =
        NonNullMutableLiveData(VerifyUsernamePasswordViewState())

    /**
     * These one-shot outputs are emitted as events and are not stored in viewState.
     */
    val showInstitutionSuccessMessage = SingleLiveEvent<StringProvider>()
    val launchVerifyUsernamePasswordDialog = SingleLiveEvent<VerifyUsernamePasswordDetail>()

    /**
     * The detail is saved next to the dialog because the click handler takes its detail from
     * viewState, not from a parameter. The title is formatted with the institution name.
     */
    fun onDeleteInstitutionClicked(verifyUsernamePasswordDetail: VerifyUsernamePasswordDetail) {
        viewState.update {
            val dialogMessage = stringProviderForResource(R.string.delete_institution_confirmation)
            val dialogTitle =
                stringProviderForResource(
                    R.string.delete_institution_confirmation_title,
                    verifyUsernamePasswordDetail.institutionName
                )
            it.copy(
                deleteInstitutionDialog =
                    ConfirmationDialogViewState(
                        message = dialogMessage,
                        title = dialogTitle,
                        positiveButtonText = stringProviderForResource(R.string.remove),
                        negativeButtonText = stringProviderForResource(R.string.cancel)
                    ),
                verifyUsernamePasswordDetail = verifyUsernamePasswordDetail
            )
        }
    }

    fun onDeleteInstitutionDialogClicked(
        button: DialogButton
    ) {
        // Nothing to do unless the pending detail carries a non-blank username
        val verifyUsernamePasswordDetail =
            viewState.value.verifyUsernamePasswordDetail?.let {
                // The != true check catches both a null username (null?.isNotBlank() gives null)
                // and a blank one such as "  ". In either case the function returns before any
                // dialog button is handled.
                if (it.username?.isNotBlank() != true) return else it
            } ?: return

        when (button) {
            // This runs in viewModelScope, so the work is cancelled if the view model is cleared.
            DialogButton.POSITIVE -> viewModelScope.launch {
                // The confirmation dialog is hidden and the progress bar shown before the io work
                // begins.
                viewState.update {
                    viewState.value.copy(showProgressBar = true, deleteInstitutionDialog = null)
                }

                // Dismiss the verification first; the institution is only deleted if that succeeds
                val results = withContext(dispatchers.io) {
                    val dismissVerificationResult = dismissUsernamePasswordVerificationUseCase.execute(
                        DismissVerifyUsernamePassword(verifyUsernamePasswordDetail.username, verifyUsernamePasswordDetail.institutionId.id),
                        verifyUsernamePasswordDetail.taskId
                    )

                    // A dismissal failure is mapped to the delete Failure result, so both failure
                    // causes end in the same failure dialog.
                    return@withContext when(dismissVerificationResult) {
                        DismissUsernamePasswordVerificationUseCase.DismissVerificationResult.Success ->
                            institutionDeleteUseCase.execute(
                                verifyUsernamePasswordDetail.institutionId
                            )
                        DismissUsernamePasswordVerificationUseCase.DismissVerificationResult.Failure ->
                            InstitutionDeleteUseCase.InstitutionDeleteResults.Failure
                    }
                }
                // After withContext returns, the code is back on viewModelScope's main dispatcher,
                // where the LiveData values are set.
                when (results) {
                    InstitutionDeleteUseCase.InstitutionDeleteResults.Success -> {
                        // The name comes from the local detail captured before the launch, so
                        // clearing the detail in the state below does not affect the message.
                        val institutionName = verifyUsernamePasswordDetail.institutionName
                        viewState.update {
                            viewState.value.copy(
                                showProgressBar = false,
                                verifyUsernamePasswordDetail = null
                            )
                        }
                        showInstitutionSuccessMessage.value = stringProviderForResource(R.string.institution_delete_success, institutionName)
                    }
                    // The failure path leaves verifyUsernamePasswordDetail in the state, so a
                    // later dialog click can still find it.
                    InstitutionDeleteUseCase.InstitutionDeleteResults.Failure -> {
                        viewState.update {
                            it.copy(
                                showProgressBar = false,
                                deleteInstitutionFailureDialog =
                                ConfirmationDialogViewState(
                                    title = stringProviderForResource(R.string.oops_something_went_wrong),
                                    message = stringProviderForResource(R.string.please_try_again),
                                    positiveButtonText = stringProviderForResource(R.string.ok),
                                )
                            )
                        }
                    }
                }
            }

            // Declining keeps the detail in the state and sends it out again so the verification
            // dialog can reopen.
            DialogButton.NEGATIVE, DialogButton.NEUTRAL -> {
                viewState.update {
                    viewState.value.copy(
                        deleteInstitutionDialog = null
                    )
                }
                launchVerifyUsernamePasswordDialog.value = verifyUsernamePasswordDetail
            }
        }
    }

    /**
     * Only the failure dialog is cleared. The progress flag and the detail keep their values.
     */
    fun onDeleteFailureDialogClicked() {
        viewState.update {
            viewState.value.copy(
                deleteInstitutionFailureDialog = null
            )
        }
    }

    /**
     * This holds the dependencies so the view model can be built later. create wraps the
     * constructor call in viewModelFactory to get a ViewModelProvider.Factory.
     */
    class Factory(
        val dispatchers: DispatcherProvider,
        val institutionDeleteUseCase: InstitutionDeleteUseCase,
        val dismissUsernamePasswordVerificationUseCase: DismissUsernamePasswordVerificationUseCase
    ) {
        fun create(): ViewModelProvider.Factory =
            viewModelFactory {
                VerifyUsernamePasswordViewModel(
                    dispatchers,
                    institutionDeleteUseCase,
                    dismissUsernamePasswordVerificationUseCase,
                )
            }
    }

    /**
     * A non-null dialog field means that dialog should be shown, and setting it to null hides it.
     */
    data class VerifyUsernamePasswordViewState(
        val showProgressBar: Boolean = false,
        val deleteInstitutionDialog: ConfirmationDialogViewState? = null,
        val verifyUsernamePasswordDetail: VerifyUsernamePasswordDetail? = null,
        val deleteInstitutionFailureDialog: ConfirmationDialogViewState? = null,
    )
}
