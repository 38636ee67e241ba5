/*
 * Runs the screen that decides whether a high-risk action may go ahead. It first asks the service
 * whether a challenge is needed, and if one is, it collects a password and submits it. All UI
 * state sits in one view state, which is replaced through copy on every change. One-shot outcomes
 * leave through authorizationResult and callInstitution. Service calls run on the io scheduler and
 * report on the ui scheduler to onCheckResult or onRequestResult. Those either emit a final
 * result, show password entry or raise a dialog, and the dialog handlers read dialogType to decide
 * what a button press means.
 */
package com.welnemex.android.highrisk.ui.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.highrisk.ui.R
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewState.DialogType.ACCOUNT_LOCKED
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewState.DialogType.ERROR
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewState.DialogType.NONE
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.observe
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InternalHighRiskAuthorizationViewModel(
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    private val observeUserUseCase: ObserveUserUseCase,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Begins at the Checking step with blank credentials and no dialog, and stays there until a
     * check result arrives.
     */
    internal val viewState = NonNullMutableLiveData(
        HighRiskAuthorizationViewState(
            step = HighRiskAuthorizationStep.Checking,
            username = "",
            password = "",
            showingProgress = false,
            inlineError = null,
            dialogType = NONE,
            dialogViewState = null
        )
    )
    /**
     * Carries the final outcome to the host, one of Authorized, Locked, Error or Cancelled, each
     * set by a different path below.
     */
    internal val authorizationResult = SingleLiveEvent<HighRiskAuthorizationResult>()
    /**
     * Receives the primary institution's phone number when the user picks the contact button on
     * the locked-account dialog.
     */
    internal val callInstitution = SingleLiveEvent<String>()

    /**
     * Holds both service subscriptions so that onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    init {
        // Keeps the username in step with the observed user; a null username is skipped, so the
        // last known value stays.
        observeUserUseCase.observe { onUpdateUsername(it.username) }
    }

    fun checkHighRiskAuthorization() {
        // Resets the step to Checking before each call, so a retry shows checking again; only
        // success results are handled here.
        viewState.update { it.copy(step = HighRiskAuthorizationStep.Checking) }
        highRiskAuthorizationService.checkHighRiskAuthorization()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onSuccess = { onCheckResult(it) })
            .addTo(disposables)
    }

    private fun onUpdateUsername(username: String?) {
        if (username != null) viewState.update { it.copy(username = username) }
    }

    fun onUpdatePassword(password: String) {
        viewState.update { it.copy(password = password) }
    }

    fun requestHighRiskAuthorization() {
        // A new random requestId is made on each call, so two submissions with the same
        // credentials are still distinct requests; the credentials are whatever the view state
        // holds at that moment.
        val request = HighRiskAuthorizationRequest(
            requestId = UUID.randomUUID(),
            username = viewState.value.username,
            password = viewState.value.password
        )
        requestHighRiskAuthorization(request)
    }

    private fun requestHighRiskAuthorization(request: HighRiskAuthorizationRequest) {
        // Shows progress and clears any earlier inline error before the request; onRequestResult
        // hides the progress again.
        viewState.update {
            it.copy(
                step = HighRiskAuthorizationStep.PasswordEntry,
                showingProgress = true,
                inlineError = null
            )
        }
        highRiskAuthorizationService.requestHighRiskAuthorization(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onSuccess = { onRequestResult(it) })
            .addTo(disposables)
    }

    /**
     * NoChallenge authorizes at once without password entry; MustVerifyUsernamePassword blanks the
     * password so stale input is not sent; GenericError raises the error dialog.
     */
    private fun onCheckResult(result: HighRiskCheckResult) {
        when (result) {
            is HighRiskCheckResult.NoChallenge -> {
                authorizationResult.postValue(HighRiskAuthorizationResult.Authorized)
            }
            is HighRiskCheckResult.MustVerifyUsernamePassword -> {
                viewState.update {
                    it.copy(
                        step = HighRiskAuthorizationStep.PasswordEntry,
                        password = "",
                        showingProgress = false,
                        inlineError = null
                    )
                }
            }
            is HighRiskCheckResult.GenericError -> {
                showGenericErrorDialog()
            }
        }
    }

    private fun onRequestResult(result: HighRiskRequestResult) {
        // Progress is hidden first for every result, so none of the branches below has to do it.
        viewState.update { it.copy(showingProgress = false) }
        when (result) {
            is HighRiskRequestResult.Success -> {
                authorizationResult.postValue(HighRiskAuthorizationResult.Authorized)
            }
            is HighRiskRequestResult.Unauthorized -> {
                // A wrong password keeps the user on the entry step with an inline message, and
                // the typed password is left in place.
                viewState.update {
                    it.copy(
                        inlineError = StringProvider.stringProviderForResource(R.string.incorrect_password_message)
                    )
                }
            }
            is HighRiskRequestResult.Locked -> {
                // Locked opens a dialog the user must answer with a button; its positive button
                // leads to the contact flow in onDialogPositiveClicked.
                viewState.update {
                    it.copy(
                        dialogType = ACCOUNT_LOCKED,
                        dialogViewState = ConfirmationDialogViewState(
                            userRequiredToPressButton = true,
                            title = StringProvider.stringProviderForResource(R.string.account_locked),
                            message = StringProvider.stringProviderForResource(R.string.account_locked_message),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.contact),
                            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
                        )
                    )
                }
            }
            is HighRiskRequestResult.GenericError -> {
                showGenericErrorDialog()
            }
        }
    }

    /**
     * dialogType must be read before closeDialog resets it to NONE, or neither branch would run.
     * The coroutine is launched, so the dialog closes before the institution lookup returns.
     */
    fun onDialogPositiveClicked() {
        if (viewState.value.dialogType == ACCOUNT_LOCKED) {
            viewModelScope.launch {
                val institution =
                    withContext(dispatchers.io) { getPrimaryInstitutionUseCase.run() }
                // With no institution there is no number to call, so the flow ends as Locked
                // instead.
                if (institution != null) {
                    callInstitution.value = institution.phoneNumber
                } else {
                    authorizationResult.value = HighRiskAuthorizationResult.Locked
                }
            }
        } else if (viewState.value.dialogType == ERROR) {
            // For the generic error dialog, OK ends the whole flow as Error rather than retrying.
            authorizationResult.value = HighRiskAuthorizationResult.Error
        }
        closeDialog()
    }

    /**
     * Only cancelling the locked dialog ends the flow, as Locked; cancelling the error dialog just
     * closes it with no result.
     */
    fun onDialogCancelled() {
        if (viewState.value.dialogType == ACCOUNT_LOCKED) {
            authorizationResult.postValue(HighRiskAuthorizationResult.Locked)
        }
        closeDialog()
    }

    private fun closeDialog() {
        viewState.update { it.copy(dialogType = NONE, dialogViewState = null) }
    }

    fun onBackPressed() {
        // Posts Cancelled on every call, whatever the step or any request still in flight.
        authorizationResult.postValue(HighRiskAuthorizationResult.Cancelled)
    }

    /**
     * The error dialog has only a message and an OK button, whose press is turned into Error by
     * onDialogPositiveClicked.
     */
    private fun showGenericErrorDialog() {
        viewState.update {
            it.copy(
                dialogType = ERROR,
                dialogViewState = ConfirmationDialogViewState(
                    userRequiredToPressButton = true,
                    message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the user observation and disposes of pending subscriptions, so no callback updates
        // state after the ViewModel is gone.
        observeUserUseCase.clear()
        disposables.dispose()
    }

    class Factory(
        private val highRiskAuthorizationService: HighRiskAuthorizationService,
        private val observeUserUseCase: ObserveUserUseCase,
        private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        private val schedulers: SchedulerProvider,
        private val dispatchers: DispatcherProvider
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this ViewModel, so the unchecked cast holds only
         * when this type is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InternalHighRiskAuthorizationViewModel(
                highRiskAuthorizationService,
                observeUserUseCase,
                getPrimaryInstitutionUseCase,
                schedulers,
                dispatchers
            ) as T
        }
    }
}
