package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.andThen
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.RequestSmartlockCredentialsResult
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.sync.event.SyncFailedEvent
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.ofSomeType
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.SignInDialogType
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInModelStateUpdates
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaModelState
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayModelState
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsModelState
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeModelState
import com.welnemex.grip.signin.welcome.SignInWelcomeStateUpdates
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.squareup.otto.Subscribe
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class SignInViewModel(
    application: Application,
    private val bus: GripBus,
    private val eulaDataStore: EulaDataStore,
    private val schedulers: SchedulerProvider,
    private val onlineStatusModel: OnlineStatusModel,
    private val smartLockUtil: SmartLockUtil,
    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val sendCodeUseCase: SendTwoFactorAuthMethodUseCase,
) : AndroidViewModel(application),
    SignInWelcomeViewModel,
    SignInEulaViewModel,
    SignInCredentialsViewModel,
    SignInQuestionsViewModel,
    SignInOptionsViewModel,
    SignInPasswordManagementViewModel,
    SignInBillPayViewModel,
    SignInUserLookupViewModel,
    SignInRecoveryLookupViewModel,
    RecoveryMagicLinkChannelSelectionViewModel,
    RecoveryMagicLinkSentViewModel,
    RecoveryMagicLinkVerifyViewModel,
    SignInEnrollmentCredentialsViewModel,
    SignInPasscodeViewModel,
    SignInNavigationHandler {
    private val modelState: NonNullMutableLiveData<SignInModelState> = NonNullMutableLiveData<SignInModelState>(initialValue = SignInModelState())
    private val signOut: SingleLiveEvent<SignOutReason> = SingleLiveEvent()
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onRequestCredentials() {
        showCredentialsProgress()
        viewModelScope.launch {
            val result = smartLockUtil.requestCredentials()
            // Hide progress before branching so it clears on every result, including failures
            // handled by the else branch.
            hideCredentialsProgress()
            when (result) {
                is RequestSmartlockCredentialsResult.Success -> {
                    onProcessRetrievedCredential(result.credential)
                }

                is RequestSmartlockCredentialsResult.ResolutionRequired -> resolveCredentialsResult(result.exception)

                else -> performCredentialsUpdate(CredentialsStateUpdates.finishResolvingCredentials())
            }
        }
    }

    private fun onProcessRetrievedCredential(apiCredential: Credential?) {
        if (apiCredential == null) {
            // Ignore empty credentials
        } else if (apiCredential.accountType == null) {
            // Only credentials with no account type are copied into the form; any other type is
            // logged and dropped.
            populateRetrievedCredentials(apiCredential)
        } else {
            Logs.logMessage("Unsupported credential AccountType: ${apiCredential.accountType}")
        }
        // Runs on every path, including a null or unsupported credential, so the resolving state
        // is always finished.
        performCredentialsUpdate(CredentialsStateUpdates.finishResolvingCredentials())
    }

    override fun signInWithRetrievedCredentials(
        apiCredential: Credential?,
    ) {
        // Populate the fields first so the done handler submits the retrieved username and
        // password.
        onProcessRetrievedCredential(apiCredential)
        onCredentialsDoneClicked()
    }

    private fun populateRetrievedCredentials(apiCredential: Credential) {
        val id = apiCredential.id
        updateUsername(username = id)
        // A credential without a password still fills the username and leaves the current password
        // untouched.
        apiCredential.password?.let { password ->
            updatePassword(password = password)
        }
    }

    private fun resolveCredentialsResult(exception: ResolvableApiException) {
        // A resolution is already in flight, so launching a second retrieval intent would stack
        // two system prompts for one request.
        if (viewState.value.credentialsState.resolvingCredential) {
            // already resolving credentials
            return
        }
        onResolveCredentials()
        startIntentForCredentialsRetrieval.value = exception
    }

    private fun resolveCredentialsStorage(exception: ResolvableApiException) {
        startIntentForCredentialStorage.value = exception
    }

    /**
     * Profile is shown only when enabled; otherwise bill pay leads straight to the passcode step.
     */
    fun onBillPayCompleted() {
        if (modelState.value.profileEnabled) {
            showProfile()
        } else {
            performSignInUpdate(SignInModelStateUpdates.showPasscode())
        }
    }

    fun onProfileCompleted() {
        performSignInUpdate(SignInModelStateUpdates.showPasscode())
    }

    /**
     * Events are handled only on the Profile and Passcode steps; every other step returns false.
     */
    fun shouldHandleEvents(): Boolean {
        val step = modelState.value.step
        return step == SignInStep.Profile || step == SignInStep.Passcode
    }

    fun onIntentToLaunchConsumed() {
        performSignInUpdate(SignInModelStateUpdates.clearIntentToLaunch())
    }

    fun onSignInDialogClicked(type: DialogButton) {
        when (modelState.value.dialogType) {
            SignInDialogType.ACCOUNT_LOCKED_ACTION_RESET ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        // Composing with andThen applies both updates to one state and writes it
                        // once, so observers never see the intermediate dismissed-only state.
                        performSignInUpdate(
                            SignInModelStateUpdates.dismissDialog() andThen
                                SignInModelStateUpdates.showRecoveryLookupByUsernameInfo(),
                        )
                    }

                    DialogButton.NEGATIVE -> {
                        // The dialog is dismissed before the sign-out event fires, so the sign-out
                        // observer sees a state with no dialog.
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        signOut.value = SignOutReason.AccountLocked
                    }

                    else -> Unit
                }

            SignInDialogType.ACCOUNT_LOCKED_ACTION_CALL,
            SignInDialogType.ACCOUNT_LOCKED_OR_DORMANT,
            ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        callInstitution()
                    }

                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        signOut.value = SignOutReason.AccountLocked
                    }

                    else -> Unit
                }

            SignInDialogType.EXISTING_USER_ERROR ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        // With no existing local user id, the dialog is dismissed and no sign-out
                        // event is sent.
                        modelState.value.existingLocalUserId?.let {
                            signOut.value = SignOutReason.ExistingUser(it)
                        }
                    }

                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        // Declining signs out without carrying a user id.
                        signOut.value = SignOutReason.ExistingUser(null)
                    }

                    else -> Unit
                }

            SignInDialogType.CONTACT ->
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                        callInstitution()
                    }

                    else -> performSignInUpdate(SignInModelStateUpdates.dismissDialog())
                }

            SignInDialogType.NONE -> performSignInUpdate(SignInModelStateUpdates.dismissDialog())

            else -> Unit
        }
    }

    fun onSignInDialogCancelled() {
        // Throws IllegalStateException; sign-in dialogs must be closed through a button, so a
        // cancel reaching here is a broken invariant.
        error("Dialog cannot be cancelled")
    }

    private fun showPreCredentialsEula(toolbarStateUpdate: (SignInModelState) -> SignInModelState) {
        showEulaStep(preCredentialsEulaStateUpdate(toolbarStateUpdate))
    }

    private fun showEnrollmentEula() {
        showEulaStep(enrollmentEulaStateUpdate)
    }

    private fun showPostVerificationEula() {
        showEulaStep(postVerificationEulaStateUpdate)
    }

    /**
     * Only the first EULA emission is used; later emissions are ignored. Work is subscribed on io
     * and observed on ui, because LiveData writes in performSignInUpdate must happen on the main
     * thread. Adding to disposable lets onCleared cancel a pending load.
     */
    private fun showEulaStep(stateUpdate: (InstitutionEulaVo) -> ((SignInModelState) -> SignInModelState)) {
        eulaDataStore
            .eula()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .ofSomeType()
            .take(1)
            .subscribeByDefault(
                onNext = {
                    performSignInUpdate(stateUpdate(it))
                },
            ).addTo(disposable)
    }

    private fun showProfile() {
        // Hiding the toolbar and showing the profile are applied as one update, so the profile
        // step never appears with the toolbar.
        performSignInUpdate(SignInModelStateUpdates.hideToolbar() andThen SignInModelStateUpdates.showProfile())
    }

    /**
     * Unregister from the bus so onSyncFailed is not delivered to a cleared model, then dispose
     * pending EULA loads and clear the use cases.
     */
    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
        disposable.dispose()
        getTwoFactorEnrollmentsUseCase.clear()
        sendCodeUseCase.clear()
    }

    private fun callInstitution() {
        // Passes the institution phone number from the current state, which may be whatever the
        // model holds at this moment.
        performSignInUpdate(SignInModelStateUpdates.launchCallInstitution(modelState.value.institutionPhoneNumber))
    }

    /**
     * Read-modify-write on modelState is not atomic; it relies on every caller running on the main
     * thread.
     */
    private fun performSignInUpdate(action: (SignInModelState) -> SignInModelState) {
        val state = action(modelState.value)
        modelState.value = state
    }

    /**
     * Each slice updater below copies the whole model and replaces only its own slice, so the
     * other slices and the step are kept and observers get one emission per update.
     */
    private fun performWelcomeUpdate(action: (SignInWelcomeModelState) -> SignInWelcomeModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                welcomeState = action(originalState.welcomeState),
            )
    }

    private fun performEulaUpdate(action: (SignInEulaModelState) -> SignInEulaModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                eulaState = action(originalState.eulaState),
            )
    }

    fun performCredentialsUpdate(action: (SignInCredentialsModelState) -> SignInCredentialsModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                credentialsState = action(originalState.credentialsState),
            )
    }

    private fun performQuestionsUpdate(action: (SignInQuestionsModelState) -> SignInQuestionsModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                questionsState = action(originalState.questionsState),
            )
    }

    /**
     * Returns the new slice so callers can act on it without reading modelState again.
     */
    private fun performPasswordManagementUpdate(action: (PasswordManagementViewState) -> PasswordManagementViewState): PasswordManagementViewState {
        val originalState = modelState.value
        val updatedState = action(originalState.passwordManagementState)
        modelState.value =
            originalState.copy(
                passwordManagementState = updatedState,
            )
        return updatedState
    }

    private fun performBillPayUpdate(action: (SignInBillPayModelState) -> SignInBillPayModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                billPayState = action(originalState.billPayState),
            )
    }

    private fun performPasscodeUpdate(action: (SignInPasscodeModelState) -> SignInPasscodeModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                passcodeState = action(originalState.passcodeState),
            )
    }

    /**
     * Delivered by the Otto bus; it only changes state while on the Welcome step.
     */
    @Subscribe
    fun onSyncFailed(event: SyncFailedEvent) {
        showWelcomeError()
    }

    private fun showWelcomeError() {
        // Sync failures on any other step are ignored here.
        if (modelState.value.step == SignInStep.Welcome) {
            performWelcomeUpdate(
                if (onlineStatusModel.onlineStatus) {
                    SignInWelcomeStateUpdates.showSyncError()
                } else {
                    SignInWelcomeStateUpdates.showConnectionError()
                },
            )
        }
    }

    private fun performUserLookupUpdate(action: (SignInUserLookupModelState) -> SignInUserLookupModelState) {
        val originalState = modelState.value
        modelState.value =
            originalState.copy(
                userLookupState = action(originalState.userLookupState),
            )
    }

    /**
     * Returns the new slice so callers can act on it without reading modelState again.
     */
    private fun performEnrollmentCredentialsUpdate(action: (SignInEnrollmentCredentialsModelState) -> SignInEnrollmentCredentialsModelState): SignInEnrollmentCredentialsModelState {
        val originalState = modelState.value
        val updatedState = action(originalState.enrollmentCredentialsState)
        modelState.value =
            originalState.copy(
                enrollmentCredentialsState = updatedState,
            )
        return updatedState
    }

}
