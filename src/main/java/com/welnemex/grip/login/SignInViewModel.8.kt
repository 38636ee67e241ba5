package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.usecase.EnrollmentResult
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.usecase.UserLookupRecoveryResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.R
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInModelStateUpdates
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsStateUpdates
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsModelState
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.enrollment.UserLookupStateUpdates
import com.welnemex.grip.user.recovery.RecoveryLookupDialogType
import com.welnemex.grip.user.recovery.RecoveryLookupStateUpdates
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * One view model serves every sign-in, enrollment and recovery screen. Each screen's callbacks
 * update their own slice of the shared SignInModelState.
 */
class SignInViewModel(
    application: Application,
    private val deviceProvider: DeviceProvider,
    private val userEnrollmentService: UserEnrollmentService,
    private val userRecoveryService: UserRecoveryService,
    private val schedulers: SchedulerProvider,
    private val nuDetectManager: NuDetectManager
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

    private val modelState: NonNullMutableLiveData<SignInModelState>
    /**
     * A BehaviorSubject replays the most recent credentials to each new subscriber, so a late
     * subscriber still gets the latest values.
     */
    private val newEnrollmentCredentialsSubject = BehaviorSubject.create<EnrollmentCredentials>()
    /**
     * Holds the enrollment and recovery request subscriptions so they can be disposed together.
     */
    private val disposable = CompositeDisposable()

    override fun onRecoveryUserLookupNeedHelpClicked() {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showNeedHelp())
    }

    override fun onRecoveryUserLookupTryAnotherWayClicked() {
        when (viewState.value.recoveryLookupState.lookupInfo) {
            is Either.Left -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookupByUsernameInfo())
            is Either.Right -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookupByAccountInfo())
        }
    }

    override fun onRecoveryUserLookupDialogClicked(type: DialogButton) {
        // Read before dismissError so the button is matched against the dialog that was actually
        // on screen.
        val dialogType = viewState.value.recoveryLookupState.dialogType
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.dismissError())
        // Only three dialog and button pairs lead anywhere. MULTIPLE_PROFILES_FOUND_ERROR with
        // NEGATIVE goes back to user lookup. NO_PHONE_OR_EMAIL_ERROR with NEGATIVE calls the
        // institution. USERNAME_NOT_RECOGNIZED_ERROR with POSITIVE also calls the institution.
        // Every other pair only dismisses.
        when (dialogType) {
            RecoveryLookupDialogType.MULTIPLE_PROFILES_FOUND_ERROR -> {
                when (type) {
                    DialogButton.NEGATIVE -> showUserLookup()
                    else -> Unit
                }
            }
            RecoveryLookupDialogType.NO_PHONE_OR_EMAIL_ERROR -> {
                when (type) {
                    DialogButton.NEGATIVE -> callInstitution()
                    else -> Unit
                }
            }
            RecoveryLookupDialogType.USERNAME_NOT_RECOGNIZED_ERROR -> {
                when (type) {
                    DialogButton.POSITIVE -> callInstitution()
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun onRecoveryUserLookupDialogCancelled() {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.dismissError())
    }

    /**
     * Up from user lookup always returns to the credentials screen.
     */
    override fun onUserLookupUpClicked() = performSignInUpdate(SignInModelStateUpdates.showCredentials())
    override fun onUserLookupIdentifierUpdated(identifier: String) = performUserLookupUpdate(UserLookupStateUpdates.updateIdentifier(identifier))
    override fun onUserLookupAccountNumberUpdated(accountNumber: String) = performUserLookupUpdate(UserLookupStateUpdates.updateAccountNumber(accountNumber))
    override fun onUserLookupEmailUpdated(email: String) = performUserLookupUpdate(UserLookupStateUpdates.updateEmail(email))
    override fun onUserLookupPhoneUpdated(phone: String) = performUserLookupUpdate(UserLookupStateUpdates.updatePhone(phone))

    override fun onEnrollmentCredentialsUsernameUpdated(username: String) {
        onEnrollmentCredentialsUpdated(EnrollmentCredentialsStateUpdates.updateUsername(username))
    }

    override fun onEnrollmentCredentialsPasswordUpdated(password: String) {
        onEnrollmentCredentialsUpdated(EnrollmentCredentialsStateUpdates.updatePassword(password))
    }

    private fun onEnrollmentCredentialsUpdated(action: (SignInEnrollmentCredentialsModelState) -> SignInEnrollmentCredentialsModelState) {
        // Captured before the update is applied. Reading it afterwards would make prev equal to
        // next, so credentialsChanged would never be true.
        val prev = viewState.value.enrollmentCredentialsState
        val next = performEnrollmentCredentialsUpdate(action)
        val canValidate = next.canValidateUsernamePassword
        // A rule toggle or error acknowledgement leaves both values as they were. Re-entering the
        // same text does too. Neither sends a new validation request.
        val credentialsChanged = prev.username != next.username || prev.password != next.password
        // Validation only starts once either field has at least 3 characters
        val characterLimitPassed = next.username.length >= 3 || next.password.length >= 3

        // All three must hold. For example, username "ab" with an empty password sends nothing.
        // Typing "abc" sends one request, and each later change that keeps a field at 3 or more
        // characters sends another.
        if (canValidate && credentialsChanged && characterLimitPassed) {
            performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.startCredentialsValidationRequest())
            // The state is switched to validating before the credentials are emitted, so anything
            // reacting to the emission sees the request already in progress.
            newEnrollmentCredentialsSubject.onNext(EnrollmentCredentials(next.username, next.password, null))
        }
    }

    override fun onEnrollmentCredentialsUsernameRulesToggled() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.toggleUsernameRules())
    }

    override fun onEnrollmentCredentialsPasswordRulesToggled() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.togglePasswordRules())
    }

    override fun onEnrollmentCredentialsErrorAcknowledged() {
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.acknowledgeGenericError())
    }

    override fun onEnrollmentCredentialsNextClicked() {
        // Taps while Next is disabled are ignored, so no enrollment request is sent and no
        // submission state is set. This guard reads modelState, while the credentials below are
        // read from viewState.
        if (!modelState.value.enrollmentCredentialsState.nextEnabled) return
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.startSubmission())
        // The request runs on the io scheduler and its result is handled on the ui scheduler.
        // Success finishes verification. Unauthorized and MemoMode leave this screen and return to
        // user lookup with an error. The other results stay here.
        userEnrollmentService.enrollUser(
            EnrollmentCredentials(
                viewState.value.enrollmentCredentialsState.username,
                viewState.value.enrollmentCredentialsState.password,
                nuDataPayload = nuDetectManager.getPayload(
                    "CreateAccount",
                    3
                )
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when (result) {
                    is EnrollmentResult.Success -> onVerificationCompleted()
                    is EnrollmentResult.CredentialsInvalid -> performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.showSubmissionInvalidCredentials(result))
                    is EnrollmentResult.Failure -> performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.showSubmissionFailure())
                    is EnrollmentResult.Unauthorized -> performSignInUpdate(SignInModelStateUpdates.showUserLookupWithError(R.string.enrollment_timeout_retry_error_message))
                    is EnrollmentResult.MemoMode -> performSignInUpdate(SignInModelStateUpdates.showUserLookupWithMemoModeError())
                }
            }
            .addTo(disposable)
    }

    override fun onRecoveryUserLookupErrorAcknowledged() {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.dismissError())
    }

    override fun onRecoveryUserLookupNextClicked() {
        // Returns before progress is shown, so a disabled Next never starts a request or leaves a
        // spinner.
        if (!viewState.value.recoveryLookupState.nextEnabled) {
            return
        }
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showProgress())
        // Throws NullPointerException if primaryInstitutionId holds no value, so an institution
        // must be set before this screen can submit. The Either side of the built request picks
        // which lookup call is made below.
        val recoveryRequest: Either<UserLookupRecoveryNetworkRequest, NetworkRecoveryUserLookupByUsernameRequest> =
            viewState.value.recoveryLookupState.toRecoveryLookupRequest(
                modelState.value.primaryInstitutionId.orNull()!!, deviceProvider.deviceId(), deviceProvider.deviceInfo(), nuDetectManager.getPayload(
                    "AccountRecovery",
                    1
                )
            )

        (
            when (recoveryRequest) {
                is Either.Left -> userRecoveryService.userLookup(recoveryRequest.value)
                is Either.Right -> userRecoveryService.userLookupByUsername(recoveryRequest.value)
            }
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result -> handleRecoveryUserLookupResult(result) }
            .addTo(disposable)
    }

    /**
     * Every lookup result maps to exactly one state change. The two 2FA results open different
     * verification screens: MustVerifyOOB opens code verification, and MustEnrollIn2FA opens
     * verification enrollment.
     */
    private fun handleRecoveryUserLookupResult(result: UserLookupRecoveryResult) {
        when (result) {
            is UserLookupRecoveryResult.MustVerifyOOB -> {
                showRecoveryTwoFactorCodeVerification()
            }
            is UserLookupRecoveryResult.UserNotEnrolled -> {
                // The same result shows a self-enrollment option only when the institution allows
                // self-enrollment. Otherwise the user is told to contact the institution.
                if (modelState.value.selfEnrollmentEnabled) {
                    performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showUserNotEnrolled())
                } else {
                    performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showUserNotEnrolledContactInstitution())
                }
            }
            is UserLookupRecoveryResult.MultipleProfilesFound -> {
                // The institution phone number is passed along so the error dialog can offer a
                // call.
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showMultipleProfilesFoundError(modelState.value.institutionPhoneNumber))
            }
            is UserLookupRecoveryResult.MustEnrollIn2FA -> {
                showRecoveryTwoFactorVerification()
            }
            is UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel -> {
                performSignInUpdate(
                    SignInModelStateUpdates.showRecoveryMagicLinkChannelSelection(
                        result.maskedEmail,
                        result.maskedPhoneNumber
                    )
                )
            }
            is UserLookupRecoveryResult.TooManyAttempts -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showTooManyAttempts())
            }
            is UserLookupRecoveryResult.AuthyError -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showAuthyError(result.messages))
            }
            is UserLookupRecoveryResult.CashManagementUserNotEnrolledIn2FA -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showCashManagementUserNotAbleToRecover())
            }
            is UserLookupRecoveryResult.UserHasNoMobilePhoneOrEmail -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showNoPhoneOrEmailError(modelState.value.institutionPhoneNumber))
            }
            is UserLookupRecoveryResult.Failure -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showGenericError())
            }
            is UserLookupRecoveryResult.MemoMode -> {
                performRecoveryLookupUpdate(RecoveryLookupStateUpdates.showMemoModeError())
            }
        }
    }

    override fun onRecoveryUserLookupUpClicked() {
        onRecoveryUserLookupNavigateBack()
    }

    private fun onRecoveryUserLookupNavigateBack() {
        // Left returns to the by-username info screen. Right returns to credentials, unlike "try
        // another way", which shows the by-account info for Right.
        when (viewState.value.recoveryLookupState.lookupInfo) {
            is Either.Left -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookupByUsernameInfo())
            is Either.Right -> performSignInUpdate(SignInModelStateUpdates.showCredentials())
        }
    }

    override fun onRecoveryUserLookupUsernameUpdated(username: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateUsername(username))
    }

    override fun onRecoveryUserLookupEmailUpdated(email: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateEmail(email))
    }

    override fun onRecoveryUserLookupIdentifierUpdated(identifier: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateIdentifier(identifier))
    }

    override fun onRecoveryUserLookupAccountNumberUpdated(accountNumber: String) {
        performRecoveryLookupUpdate(RecoveryLookupStateUpdates.updateAccountNumber(accountNumber))
    }
}
