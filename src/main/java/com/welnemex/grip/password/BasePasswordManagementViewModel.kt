/*
 * Drives the change-password screen by keeping one PasswordManagementViewState in LiveData, which
 * this class changes only through performUpdate, by applying a state-to-state function. At
 * construction it may fetch the password rules, follows the primary institution's self-recovery
 * flag and sets up a debounced validation pipeline fed by new-password edits. UI callbacks go
 * through the same update path. Submission calls the password service and, on success, saves the
 * credential through SmartLock before finishing. Rx work runs on the io or computation schedulers
 * and moves to the ui scheduler before touching state. Subscriptions and the bus registration are
 * released in onCleared.
 */
package com.welnemex.grip.password

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.TestRun
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.password.usecase.UpdatePasswordResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * This [AndroidViewModel] handles the logic for changing a user's password.
 */
class BasePasswordManagementViewModel(
    initialState: PasswordManagementViewState? = null,
    val passwordService: PasswordService,
    val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val bus: GripBus,
    val schedulers: SchedulerProvider,
    val dispatchers: DispatcherProvider,
    application: GripApplication,
    val smartLockUtil: SmartLockUtil
) : AndroidViewModel(application), PasswordManagementViewModel {
    /**
     * Collects the Rx subscriptions made in init and in onSubmitPasswordClicked, so that onCleared
     * can dispose of them together and no results land after the model is cleared.
     */
    private val disposables = CompositeDisposable()

    /** Emits new passwords published by [onNewPasswordUpdated]. */
    private val newPasswordSubject = BehaviorSubject.create<String>()

    /** Current state of the password management screen. */
    override val passwordManagementViewState: NonNullMutableLiveData<PasswordManagementViewState> =
        NonNullMutableLiveData(
            initialState ?: PasswordManagementViewState.Loading(null, false, null, null, true)
        )

    /**
     * Carries why the user should be signed out; it is set by the account-locked and recovery
     * callbacks, and the observer performs the sign-out.
     */
    override val signOut = SingleLiveEvent<SignOutReason>()
    /**
     * Carries the SmartLock exception whose resolution the screen must start when saving the
     * credential needs the user's confirmation.
     */
    override val startIntentForCredentialStorage = SingleLiveEvent<ResolvableApiException>()

    init {
        val state = passwordManagementViewState.value
        // Rules are fetched only when the starting state is Loading with shouldFetchRules set, so
        // a state passed in at another stage does not trigger a fetch.
        if (state is PasswordManagementViewState.Loading &&
            state.shouldFetchRules
        ) {
            performUpdate(PasswordManagementStateUpdates.startRulesRequest())
            val single = passwordService.getPasswordRules()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
            single.subscribeByDefault(onSuccess = { result ->
                val rules = if (result is GetPasswordRulesResult.Success) {
                    result.rules
                } else {
                    // A rules result other than Success is turned into an empty list, so the rules
                    // update still runs instead of being skipped.
                    emptyList()
                }
                performUpdate(PasswordManagementStateUpdates.applyRulesResult(rules))
            }).addTo(disposables)
        }

        /** Monitor [PrimaryInstitution] changes for acting upon whether self-recovery is available */
        observePrimaryInstitutionUseCase.observe()
            .distinctUntilChanged()
            .observeWithViewModel(this, dispatchers) { primaryInstitution ->
                performUpdate(
                    PasswordManagementStateUpdates.updateRecoveryEnabled(
                        primaryInstitution.abilities.selfRecovery
                    )
                )
            }

        /** Setup the validation-specific part of the view model. */
        newPasswordSubject.debounce(900, TimeUnit.MILLISECONDS, schedulers.computation())
            .switchMap { newPassword ->
                passwordService.validatePassword(newPassword)
                    .toObservable()
                    .subscribeOn(schedulers.io())
                    .map {
                        // Each password pushed by onNewPasswordUpdated waits until 900 ms pass
                        // with no newer value, and switchMap drops any check still running for an
                        // older one. For example, typing "abc" and then "abcd" within 900 ms
                        // validates only "abcd". Only PasswordInvalid gives violated rules, and
                        // other results give an empty list.
                        val rules = if (it is ValidatePasswordResult.PasswordInvalid) {
                            it.violatedPasswordRules
                        } else {
                            emptyList()
                        }
                        // Validation counts as available for every result except
                        // ValidationNotAvailableForUser.
                        val validationAvailable =
                            it != ValidatePasswordResult.ValidationNotAvailableForUser
                        // startWith below puts the request-started update ahead of this result, so
                        // the state shows validation in progress before the outcome arrives.
                        PasswordManagementStateUpdates.applyValidationResult(
                            validatedPassword = newPassword,
                            violatedPasswordRules = rules,
                            validationAvailable = validationAvailable
                        )
                    }
                    .startWith(PasswordManagementStateUpdates.startValidationRequest())
            }
            .observeOn(schedulers.ui())
            .subscribeByDefault { performUpdate(it) }
            .addTo(disposables)

        // Registers for replayed bus events; onCleared removes the registration.
        bus.registerForReplay(this)
    }

    override fun onUsernameUpdated(username: String) {
        performUpdate(PasswordManagementStateUpdates.updateUsername(username))
    }

    override fun onOldPasswordUpdated(oldPassword: String) {
        performUpdate(PasswordManagementStateUpdates.updateOldPassword(oldPassword))
    }

    override fun onNewPasswordUpdated(newPassword: String) {
        val oldState = passwordManagementViewState.value
        // performUpdate returns the state after the update, so the checks below use the password
        // as stored in state rather than the raw argument.
        val state = performUpdate(PasswordManagementStateUpdates.updateNewPassword(newPassword))
        if (state is PasswordManagementViewState.Editing) {
            val canValidate = state.canValidatePassword
            // A password counts as changed when the previous state was not Editing or held a
            // different value, so setting the same text again does not re-queue validation.
            val passwordChanged =
                oldState !is PasswordManagementViewState.Editing || oldState.newPassword != state.newPassword
            // Short inputs update the state but are never validated. For example, "ab" is not
            // sent, while "abc" is.
            val hasMinimumLength = state.newPassword.length >= 3
            if (canValidate && passwordChanged && hasMinimumLength) {
                newPasswordSubject.onNext(state.newPassword)
            }
        }
    }

    override fun onSubmitPasswordClicked() {
        val oldState = passwordManagementViewState.value
        // A submission starts only from Editing, and clicks in any other state are ignored. The
        // passwords are read from the state captured before startSubmission is applied.
        if (oldState is PasswordManagementViewState.Editing) {
            performUpdate(PasswordManagementStateUpdates.startSubmission())
            // Takes the new password first and the old one second. A Success result goes on to
            // credential saving, and every other result maps to its own error update.
            passwordService.updatePassword(oldState.newPassword, oldState.oldPassword)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault(onSuccess = { result ->
                    when (result) {
                        is UpdatePasswordResult.Success -> storeCredentialAndFinish()
                        is UpdatePasswordResult.PasswordInvalid -> performUpdate(
                            PasswordManagementStateUpdates.showSubmissionErrors(
                                result.oldPasswordInvalid,
                                result.violatedPasswordRules
                            )
                        )
                        is UpdatePasswordResult.Error -> performUpdate(PasswordManagementStateUpdates.showGenericError())
                        is UpdatePasswordResult.MemoMode -> performUpdate(PasswordManagementStateUpdates.showMemoModeError())
                        is UpdatePasswordResult.AccountLocked -> performUpdate(PasswordManagementStateUpdates.showAccountLocked())
                    }
                }).addTo(disposables)
        }
    }

    /**
     * Runs only after a successful password update. In test runs it finishes at once; otherwise it
     * saves the username and new password through SmartLock in viewModelScope and finishes
     * afterwards, whatever the save result.
     */
    private fun storeCredentialAndFinish() {
        if (TestRun.isApplicationTestRun()) {
            // Saving the credential is skipped during application test runs
            performUpdate(PasswordManagementStateUpdates.finish())
        } else {
            viewModelScope.launch {
                // Requires the state to still be Editing at this point, since the username and new
                // password are read from it.
                val oldState = passwordManagementViewState.value as PasswordManagementViewState.Editing
                val result = smartLockUtil.saveCredential(
                    oldState.userName,
                    oldState.newPassword
                )
                (result as? SaveSmartlockCredentialResult.ResolutionRequired)?.let {
                    // Posts the exception for the screen to resolve. The finish update below still
                    // runs straight away, without waiting for that resolution.
                    resolveCredentialsStorage(it.exception)
                }
                performUpdate(PasswordManagementStateUpdates.finish())
            }
        }
    }

    private fun resolveCredentialsStorage(exception: ResolvableApiException) {
        startIntentForCredentialStorage.value = exception
    }

    override fun onPasswordRulesToggled() {
        performUpdate(PasswordManagementStateUpdates.toggleRules())
    }

    override fun onErrorAcknowledged() {
        performUpdate(PasswordManagementStateUpdates.clearErrors())
    }

    override fun onAccountLockedAcknowledged() {
        signOut.value = SignOutReason.AccountLocked
    }

    override fun onRecoverAccountClicked() {
        // Like the account-locked case, this only emits a reason and leaves the actual sign-out to
        // whoever observes signOut.
        signOut.value = SignOutReason.RecoveryRequested
    }

    /**
     * Applies the update function to the current value, stores the result and returns it. The Rx
     * paths move to the ui scheduler before calling this, so updates are applied one at a time.
     */
    private fun performUpdate(action: PasswordManagementViewStateUpdate): PasswordManagementViewState {
        passwordManagementViewState.value =
            action(passwordManagementViewState.value)
        return passwordManagementViewState.value
    }

    override fun onCleared() {
        // Disposing stops pending rules, validation and submission callbacks. Coroutines in
        // viewModelScope are cancelled by the framework on clear.
        disposables.dispose()
        bus.unregister(this)
    }
}
