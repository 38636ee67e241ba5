package com.welnemex.grip.login

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import arrow.core.andThen
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToastUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
import com.welnemex.grip.event.ChangePasscodeEvent
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.password.PasswordManagementStateUpdates
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.payment.BillPayService
import com.welnemex.grip.payment.BillPaySignInResult
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInModelStateUpdates
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeModelState.PasscodeStep
import com.welnemex.grip.signin.passcode.SignInPasscodeStateUpdates
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayStateUpdates
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * One view model implements every sign-in, enrollment, recovery, passcode and bill pay screen
 * interface, so all of those screens read and write the single modelState below.
 */
@Suppress("LargeClass")
class SignInViewModel(
    application: Application,
    private val bus: GripBus,
    private val toastUtil: ToastUtil,
    private val schedulers: SchedulerProvider,
    private val billPayService: BillPayService,
    private val separateBillPayManager: HasSeparateBillPayManager,
    private val passcodeManager: PasscodeManager,
    private val inAppBiometricAuthManager: InAppBiometricAuthManager,
    private val biometricUtil: BiometricUtil,
    private val passcodeTransitionDelay: Long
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

    private val modelState = NonNullMutableLiveData(SignInModelState.initial())
    private val newPasswordSubject = BehaviorSubject.create<String>()
    /**
     * Holds the passcode transition timer and the bill pay sign-in subscription.
     */
    private val disposable = CompositeDisposable()

    override fun onDigitEntered(digit: Int) {
        // The length checks below run before the new digit is added, so a length of 3 means this
        // tap is the 4th digit. For example, initial "123" plus 4 becomes "1234" and starts the
        // switch to confirmation.
        val isInitialStep = modelState.value.passcodeState.step == PasscodeStep.INITIAL
        val isConfirmationStep = modelState.value.passcodeState.step == PasscodeStep.CONFIRMATION
        // We should transition to showing a confirmation step after the user finishes entering their
        // initial passcode.
        val needsTransitionToConfirmation =
            isInitialStep && (modelState.value.passcodeState.initialPasscode.length == 3)
        // If there aren't enough digits, stay on the initial step, adding digits as the user taps.
        val needsInitialDigit =
            isInitialStep && (modelState.value.passcodeState.initialPasscode.length < 3)
        // They have all 4 digits of the confirmation passcode. Time to process the passcode
        val needsSubmitPasscode =
            isConfirmationStep && (modelState.value.passcodeState.confirmedPasscode.length == 3)
        // If there aren't enough digits for the confirmation passcode, keep adding digits as
        // the user taps.
        val needsConfirmationDigit =
            isConfirmationStep && (modelState.value.passcodeState.confirmedPasscode.length < 3)

        // During the pause, the step is still INITIAL with 4 digits, and after the confirmed code
        // fills, its length is 4. No branch matches either case, so extra taps are ignored.
        when {
            needsInitialDigit -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.addDigitToInitialPasscode(digit))
            }
            needsTransitionToConfirmation -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.addDigitToInitialPasscode(digit))
                // Without the small pause, the user ends up seeing 4 dots filled in on the
                // initial code. If we wait briefly, the 1st dot becomes filled when the user taps
                // their 4th digit and the entire passcode is shown briefly before the view switches
                // to show the confirmation passcode breakdown.
                Observable.timer(passcodeTransitionDelay, TimeUnit.MILLISECONDS, schedulers.computation())
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault {
                        // This runs on the UI thread after the delay.
                        enteredPasscode.value = PasscodeStep.INITIAL
                        performPasscodeUpdate(SignInPasscodeStateUpdates.showConfirmationStep())
                    }
                    .addTo(disposable)
            }
            needsConfirmationDigit -> {
                performPasscodeUpdate(
                    SignInPasscodeStateUpdates.addDigitToConfirmedPasscode(
                        digit
                    )
                )
            }
            needsSubmitPasscode -> {
                enteredPasscode.value = PasscodeStep.CONFIRMATION
                // Be sure to update the state first since we immediately read from the model state when
                // it gets changed.
                performPasscodeUpdate(
                    SignInPasscodeStateUpdates.addDigitToConfirmedPasscode(
                        digit
                    )
                )
                // These reads rely on performPasscodeUpdate having already written the 4th
                // confirmed digit to modelState.
                val initial = modelState.value.passcodeState.initialPasscode
                val confirmed = modelState.value.passcodeState.confirmedPasscode
                // The passcodes matched. They can be set and used to authenticate the customer.
                if (initial == confirmed) {
                    // The confirmed passcode is posted on the bus before any biometric or
                    // dashboard step runs.
                    bus.post(ChangePasscodeEvent(confirmed))
                    toastUtil.showToast(getApplication<Application>(), R.string.passcode_set, Toast.LENGTH_LONG)

                    // The biometric prompt is offered only when the device supports it and the
                    // user has not been prompted before. Otherwise the flow goes straight to the
                    // dashboard.
                    if (biometricUtil.isBiometricAuthAvailableOnDevice && !inAppBiometricAuthManager.hasPromptedUserForBiometricAuthIntoApp()) {
                        performPasscodeUpdate(SignInPasscodeStateUpdates.showBiometricAuthPrompt())
                    } else {
                        transitionToDashboard(shouldCheckForPasscode = false)
                    }
                } else {
                    // They confirmed passcode didn't match so start over.
                    performPasscodeUpdate(
                        SignInPasscodeStateUpdates.showError(StringProvider.stringProviderForResource(R.string.passcode_did_not_match))
                            .andThen(SignInPasscodeStateUpdates.resetPasscodes())
                            .andThen(SignInPasscodeStateUpdates.showInitialStep())
                    )
                }
            }
        }
    }

    /**
     * This is passed true only on the paths that went through device biometric enrollment (the
     * "AfterEnrollingBiometrics" callbacks and onBiometricsNotEnrolled). Every other path passes
     * false.
     */
    private fun transitionToDashboard(shouldCheckForPasscode: Boolean) {
        passcodeManager.setShouldCheckForPasscode(shouldCheckForPasscode)
        performSignInUpdate(SignInModelStateUpdates.navigateToDashboard())
    }

    override fun onBiometricAuthEnabled() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(false)
    }

    override fun onBiometricAuthEnabledAfterEnrollingBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(true)
    }

    override fun onBiometricPromptDismissed() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(false)
    }

    override fun onBiometricPromptDismissedAfterEnrollingBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
        transitionToDashboard(true)
    }

    /**
     * This hides the prompt without navigating, so the user stays on the passcode screen.
     */
    override fun onNoBiometricsEnrolledOnDevice() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.hideBiometricAuthPrompt())
    }

    override fun onAttemptToEnrollBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.enrollBiometrics())
    }

    override fun onBiometricsEnrolled() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.showBiometricAuthPrompt())
    }

    override fun onBiometricsNotEnrolled() {
        transitionToDashboard(true)
    }

    override fun onBiometricEnrollmentDialogDismissed() {
        transitionToDashboard(false)
    }

    override fun onListenForBiometrics() {
        performPasscodeUpdate(SignInPasscodeStateUpdates.listenForBiometrics())
    }

    override fun onBackspaceClicked() {
        when {
            // Confirmation Step
            modelState.value.passcodeState.initialPasscode.length == 4 -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.deleteLastConfirmedPasscodeValue())
            }
            // Initial Step
            modelState.value.passcodeState.initialPasscode.isNotEmpty() -> {
                performPasscodeUpdate(SignInPasscodeStateUpdates.deleteLastInitialPasscodeValue())
            }
            // They hit backspace when there was nothing to delete for either the initial or confirm step
            else -> Unit
        }
    }

    override fun onBillPayQueryNo() {
        onBillPayCompleted()
    }

    override fun onBillPayQueryYes() {
        performSignInUpdate(SignInModelStateUpdates.showBillPayCredentials())
    }

    override fun onSkipBillPayCredentials() {
        onBillPayCompleted()
    }

    override fun onBillPayUsernameChanged(username: String) {
        performBillPayUpdate(SignInBillPayStateUpdates.updateUsername(username))
    }

    override fun onBillPayPasswordChanged(password: String) {
        performBillPayUpdate(SignInBillPayStateUpdates.updatePassword(password))
    }

    override fun onSubmitBillPayCredentials() {
        // Invalid credentials are ignored, so no progress is shown and no request is sent.
        if (!modelState.value.billPayState.isValidToSubmit) return
        performBillPayUpdate(SignInBillPayStateUpdates.showProgress())

        val username = modelState.value.billPayState.username
        val password = modelState.value.billPayState.password
        billPayService.signIn(username = username, password = password)
            // Subscribed on the UI thread on purpose while BillPayService is backed by the bus
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onNext = ::processBillPaySignInResult)
            .addTo(disposable)
    }

    private fun processBillPaySignInResult(result: BillPaySignInResult) {
        when (result) {
            is BillPaySignInResult.Success -> {
                // The separate bill pay flag is set before completion handling runs.
                separateBillPayManager.setHasSeparateBillPay(true)
                onBillPayCompleted()
            }
            is BillPaySignInResult.MustAnswerQuestions -> {
                performSignInUpdate(
                    SignInModelStateUpdates.showBillPayQuestions(
                        questions = result.questions,
                        taskId = result.taskId
                    )
                )
            }
            is BillPaySignInResult.MustChooseSignInOption -> {
                performSignInUpdate(
                    SignInModelStateUpdates.showBillPayOptions(
                        options = result.options,
                        taskId = result.taskId
                    )
                )
            }
            is BillPaySignInResult.GenericError -> showBillPayCredentialsWithError(
                StringProvider.stringProviderForResource(
                    R.string.sign_in_error
                )
            )
            is BillPaySignInResult.WhitelistError -> showBillPayCredentialsWithError(
                StringProvider.stringProviderForResource(
                    R.string.whitelist_error_message
                )
            )
            is BillPaySignInResult.Failure -> showBillPayCredentialsWithError(result.message.asStringProvider())
            is BillPaySignInResult.LoginFailure -> showBillPayCredentialsWithError(
                result.message?.asStringProvider()
                    ?: StringProvider.stringProviderForResource(R.string.sign_in_complete_failure)
            )
            is BillPaySignInResult.TimedOut -> showBillPayCredentialsWithError(
                StringProvider.stringProviderForResource(R.string.sign_in_timeout_message)
            )
        }
    }

    override fun onNewPasswordUpdated(newPassword: String) {
        // The state is captured before the update, so isDifferent compares against the previous
        // password.
        val prev = viewState.value.passwordManagementState

        val newState = performPasswordManagementUpdate(
            PasswordManagementStateUpdates.updateNewPassword(
                newPassword
            )
        )

        // only publish the new password when validation is appropriate
        if (newState is PasswordManagementViewState.Editing) {
            // Publishing happens only for an Editing state that allows validation, holds a changed
            // value and has at least 3 characters. For example, typing "ab" publishes nothing,
            // "abc" publishes, and the same "abc" again is skipped. The BehaviorSubject replays
            // the latest value to new subscribers.
            val isValidationAppropriate = newState.canValidatePassword
            val isDifferent =
                (prev !is PasswordManagementViewState.Editing || prev.newPassword != newState.newPassword)
            val hasMinimumCharacters = newState.newPassword.length >= 3

            if (isValidationAppropriate && isDifferent && hasMinimumCharacters) {
                newPasswordSubject.onNext(newState.newPassword)
            }
        }
    }

    override fun onSubmitPasswordClicked() {
        val passwordManagementState = modelState.value.passwordManagementState

        // This returns early unless the state is Editing and the submit button rule for the
        // current step passes.
        val data = (passwordManagementState as? PasswordManagementViewState.Editing)
            ?.takeIf { passwordSubmitButtonEnabled(it) }
            ?.let {
                // The new password comes first, then the old one.
                UpdatePasswordBody(it.newPassword, it.oldPassword)
            } ?: return

        // Submission state is set before the request branch runs.
        performPasswordManagementUpdate(PasswordManagementStateUpdates.startSubmission())
        when (modelState.value.step) {
            SignInStep.PasswordManagement -> changePasswordForPasswordManagement(data)
            // Recovery sends only the new password, since the old one is not part of this path.
            SignInStep.RecoveryResetPassword -> changePasswordForUserRecovery(data.newPassword)
            else -> Unit // no-op
        }
    }

    private fun passwordSubmitButtonEnabled(passwordManagementViewState: PasswordManagementViewState.Editing): Boolean {
        // Only PasswordManagement and RecoveryResetPassword can enable submission, and each uses
        // its own rule.
        return when (modelState.value.step) {
            SignInStep.PasswordManagement -> passwordManagementViewState.submitButtonEnabled()
            SignInStep.RecoveryResetPassword -> passwordManagementViewState.submitButtonEnabledForRecovery()
            else -> false
        }
    }
}
