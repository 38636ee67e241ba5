package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import arrow.core.andThen
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.enrollment.usecase.UserLookupResult
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.usecase.ResetPasswordResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.signin.usecase.ChangePasswordResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.R
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.password.PasswordManagementStateUpdates
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInModelStateUpdates
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeStateUpdates
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayStateUpdates
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeStateUpdates
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.enrollment.UserLookupDialogType
import com.welnemex.grip.user.enrollment.UserLookupStateUpdates
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * One view model backs every sign-in screen, and all of them share one model state whose step
 * decides what is shown and how back and error acknowledgement behave.
 */
class SignInViewModel(application: Application) : AndroidViewModel(application),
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

    /**
     * These must all be assigned before any handler runs, or the first access throws.
     */
    private lateinit var deviceProvider: DeviceProvider
    private lateinit var syncUtil: SyncUtil
    private lateinit var signInService: SignInService
    private lateinit var userEnrollmentService: UserEnrollmentService
    private lateinit var userRecoveryService: UserRecoveryService
    private lateinit var schedulers: SchedulerProvider
    private lateinit var nuDetectManager: NuDetectManager

    private lateinit var modelState: NonNullMutableLiveData<SignInModelState>
    /**
     * Every subscription started here is added to this disposable.
     */
    private lateinit var disposable: CompositeDisposable

    /**
     * Submits a password change from the password management screen and maps each result to the
     * next step or an error.
     */
    private fun changePasswordForPasswordManagement(request: UpdatePasswordBody) {
        signInService.changePassword(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault {
                // Reads the username when the result arrives, not when the request was sent. The
                // password management state must still be Editing at that point, or the cast
                // throws.
                val username =
                    (viewState.value.passwordManagementState as PasswordManagementViewState.Editing).userName
                val password = request.newPassword

                when {
                    it is ChangePasswordResult.Success -> {
                        // Every result that lets the flow continue stores the new credential
                        // first. MustChangePassword, MustChangeUsername and the error results
                        // store nothing.
                        storeCredential(username, password)
                        onVerificationCompleted()
                    }
                    it is ChangePasswordResult.MustAnswerQuestions -> {
                        storeCredential(username, password)
                        showQuestions(it.questions)
                    }
                    it is ChangePasswordResult.MustChooseOobChannel -> {
                        storeCredential(username, password)
                        showOptions(it.options)
                    }
                    it is ChangePasswordResult.MustSetup2fa -> {
                        storeCredential(username, password)
                        showTwoFactorEnrollment()
                    }
                    it is ChangePasswordResult.MustVerifyOob -> {
                        storeCredential(username, password)
                        showLoginTwoFactorCodeVerification()
                    }
                    it is ChangePasswordResult.MustChangePassword -> {
                        showChangePassword()
                    }
                    it is ChangePasswordResult.MustChangeUsername -> {
                        showChangeUsername()
                    }
                    it is ChangePasswordResult.PasswordInvalid -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showSubmissionErrors(
                                it.oldPasswordInvalid,
                                it.violatedPasswordRules
                            )
                        )
                    }
                    // These four failure kinds all collapse into one generic error.
                    it is ChangePasswordResult.RecoverableServerError ||
                            it is ChangePasswordResult.UnrecoverableServerError ||
                            it is ChangePasswordResult.TimedOut ||
                            it is ChangePasswordResult.GenericError -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showGenericError()
                        )
                    }
                    // A dormant account is reported through the sign-in state rather than the
                    // password management state.
                    it is ChangePasswordResult.AccountDormant -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showAccountDormantError()
                        )
                    }
                    it is ChangePasswordResult.AccountLocked -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showAccountLocked()
                        )
                    }
                    it is ChangePasswordResult.MemoMode -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showMemoModeError()
                        )
                    }
                    it is ChangePasswordResult.ExistingUserFound -> {
                        showExistingUserMessage(it.localUserId)
                    }
                }
            }
            .addTo(disposable)
    }

    /**
     * Submits a new password during account recovery. The fraud payload is collected at submit
     * time.
     */
    private fun changePasswordForUserRecovery(newPassword: String) {
        val request = ResetPasswordBody(
            newPassword,
            nuDetectManager.getPayload("AccountRecovery", 3)
        )

        userRecoveryService.resetPassword(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault {
                when {
                    it is ResetPasswordResult.Success -> {
                        // The username is only needed on success, so the Editing cast happens only
                        // on this branch.
                        val username =
                            (viewState.value.passwordManagementState as PasswordManagementViewState.Editing).userName
                        storeCredential(username, newPassword)
                        onVerificationCompleted()
                    }
                    it is ResetPasswordResult.PasswordInvalid -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showSubmissionErrors(
                                false,
                                it.violatedPasswordRules
                            )
                        )
                    }
                    // An unauthorized reset sends the user back to recovery lookup with the
                    // timeout message instead of staying on the password screen.
                    it is ResetPasswordResult.Unauthorized -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showRecoveryLookupWithError(R.string.enrollment_timeout_retry_error_message)
                        )
                    }
                    it is ResetPasswordResult.MemoMode -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showRecoveryLookupWithMemoModeError()
                        )
                    }
                    else -> {
                        performPasswordManagementUpdate(
                            PasswordManagementStateUpdates.showGenericError()
                        )
                    }
                }
            }
            .addTo(disposable)
    }

    override fun onPasswordRulesToggled() {
        performPasswordManagementUpdate(
            PasswordManagementStateUpdates.toggleRules()
        )
    }

    // region Error handling

    override fun onErrorAcknowledged() {
        // The step is read when the error is acknowledged. Steps not listed here leave the state
        // unchanged.
        val step = modelState.value.step
        when {
            step == SignInStep.Welcome -> {
                performWelcomeUpdate(
                    SignInWelcomeStateUpdates.clearError()
                )
                // Acknowledging an error on the welcome step also starts a sync again.
                syncUtil.sync()
            }
            step == SignInStep.Credentials -> {
                performCredentialsUpdate(
                    CredentialsStateUpdates.clearError()
                )
            }
            // Both steps share the password management state, so one clear covers both.
            step == SignInStep.PasswordManagement || step == SignInStep.RecoveryResetPassword -> {
                performPasswordManagementUpdate(
                    PasswordManagementStateUpdates.clearErrors()
                )
            }
            step == SignInStep.BillPayCredentials -> {
                performBillPayUpdate(
                    SignInBillPayStateUpdates.clearError()
                )
            }
            step == SignInStep.Passcode -> {
                performPasscodeUpdate(
                    SignInPasscodeStateUpdates.hideError()
                )
            }
        }
    }

    // endregion Error handling

    fun onBackPressed(): Boolean {
        val step = modelState.value.step

        if (step == SignInStep.UserLookup) {
            performSignInUpdate(
                SignInModelStateUpdates.showCredentials()
            )
        } else if (step == SignInStep.RecoveryLookup) {
            onRecoveryUserLookupNavigateBack()
        } else if (step == SignInStep.RecoveryMagicLinkChannelSelection &&
            !modelState.value.recoveryMagicLinkChannelSelectionState.showingProgress
        ) {
            performSignInUpdate(
                SignInModelStateUpdates.showRecoveryLookup()
            )
        } else if (step is SignInStep.TwoFactorFlow) {
            // Back returns to the screen that started the two-factor flow. Login goes to
            // credentials, new-user enrollment goes to user lookup, and recovery goes to recovery
            // lookup.
            when (step.entryPoint) {
                TwoFactorEntryStep.LoginTwoFactorSelectionScreen,
                TwoFactorEntryStep.LoginUserTwoFactorEnrollment,
                is TwoFactorEntryStep.LoginVerifyCode -> {
                    performSignInUpdate(SignInModelStateUpdates.showCredentials())
                }
                TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment,
                TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen,
                is TwoFactorEntryStep.NewUserEnrollmentVerifyCode -> {
                    performSignInUpdate(SignInModelStateUpdates.showUserLookup())
                }
                TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen,
                TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment,
                is TwoFactorEntryStep.RecoveryVerifyCode -> {
                    performSignInUpdate(SignInModelStateUpdates.showRecoveryLookup())
                }
                // With no entry point recorded, back leaves the app. Entry points not listed leave
                // the state unchanged.
                null ->
                    performSignInUpdate(
                        SignInModelStateUpdates.exitApp()
                    )
                else -> {
                }
            }
        } else {
            performSignInUpdate(
                SignInModelStateUpdates.exitApp()
            )
        }

        // Always reports the back press as handled, so leaving the app only happens through
        // exitApp.
        return true
    }

    // region User Lookup

    override fun onUserLookupErrorAcknowledged() {
        performUserLookupUpdate(
            UserLookupStateUpdates.dismissError()
        )
    }

    override fun onUserLookupDialogClicked(type: DialogButton) {
        // Read the dialog type before dismissing the error, so the branch acts on the dialog that
        // was actually showing.
        val dialogType = viewState.value.userLookupState.dialogType

        performUserLookupUpdate(
            UserLookupStateUpdates.dismissError()
        )

        // Each dialog type maps its buttons to a destination. Buttons without a branch only
        // dismiss the dialog.
        when (dialogType) {
            UserLookupDialogType.ALREADY_ENROLLED -> {
                when (type) {
                    DialogButton.POSITIVE ->
                        performSignInUpdate(
                            SignInModelStateUpdates.showCredentials()
                        )
                    else -> {
                    }
                }
            }
            UserLookupDialogType.CONTACT_US -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        callInstitution()
                    }
                    else -> {
                    }
                }
            }
            UserLookupDialogType.ALREADY_ENROLLED_WITH_RECOVERY -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showRecoveryLookupByAccountInfo()
                        )
                    }
                    DialogButton.NEGATIVE -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showCredentials()
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Cancelling either already-enrolled dialog returns to credentials, the same as the negative
     * choice. Cancelling any other dialog only dismisses it.
     */
    override fun onUserLookupDialogCancelled() {
        val dialogType = viewState.value.userLookupState.dialogType

        performUserLookupUpdate(
            UserLookupStateUpdates.dismissError()
        )

        if (dialogType == UserLookupDialogType.ALREADY_ENROLLED_WITH_RECOVERY ||
            dialogType == UserLookupDialogType.ALREADY_ENROLLED
        ) {
            performSignInUpdate(
                SignInModelStateUpdates.showCredentials()
            )
        }
    }

    /**
     * Progress is shown before the request is built, so the lookup state read below already
     * includes it.
     */
    override fun onUserLookupNextClicked() {
        // Show progress
        performUserLookupUpdate(
            UserLookupStateUpdates.showProgress()
        )

        val userLookupState = viewState.value.userLookupState

        // Throws if no primary institution id has been set, so user lookup must only be reachable
        // after that id is known.
        val primaryInstitutionId = modelState.value.primaryInstitutionId.orNull()!!
        val deviceId = deviceProvider.deviceId()
        val deviceInfo = deviceProvider.deviceInfo()
        // A fresh fraud payload is taken for each lookup attempt.
        val nuDataPayload = nuDetectManager.getPayload("CreateAccount", 1)

        val request = toUserLookupRequest(
            userLookupState,
            primaryInstitutionId,
            deviceId,
            deviceInfo,
            nuDataPayload
        )

        // The call runs on the io scheduler and results are handled on the ui scheduler, so every
        // state update below happens on the main thread. The subscription is tracked in the
        // disposable.
        userEnrollmentService.userLookup(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when {
                    result is UserLookupResult.Failure -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showGenericError()
                        )
                    }
                    result is UserLookupResult.UserAlreadyEnrolled -> {
                        // Whether self recovery is enabled decides which already-enrolled message
                        // is shown.
                        if (modelState.value.selfRecoveryEnabled) {
                            performUserLookupUpdate(
                                UserLookupStateUpdates.showUserAlreadyEnrolledErrorTryToRecover()
                            )
                        } else {
                            performUserLookupUpdate(
                                UserLookupStateUpdates.showUserAlreadyEnrolledErrorTryLoggingIn()
                            )
                        }
                    }
                    result is UserLookupResult.NoUserFound -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showNoUserFoundError()
                        )
                    }
                    result is UserLookupResult.MismatchPhoneNumber -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showPhoneNumberMismatchError()
                        )
                    }
                    result is UserLookupResult.AuthyError -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showAuthyError(result.messages)
                        )
                    }
                    result is UserLookupResult.TooManyAttempts -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showTooManyAttemptsError()
                        )
                    }
                    result is UserLookupResult.MemoMode -> {
                        performUserLookupUpdate(
                            UserLookupStateUpdates.showMemoModeError()
                        )
                    }
                    result is UserLookupResult.UnknownAge -> {
                        // andThen applies the error update first, then moves to credentials, so
                        // the error is set on the state that the credentials step starts from.
                        performSignInUpdate(
                            SignInModelStateUpdates.showUnknownAgeError() andThen
                                    SignInModelStateUpdates.showCredentials()
                        )
                    }
                    result is UserLookupResult.AgeRestriction -> {
                        performSignInUpdate(
                            SignInModelStateUpdates.showAgeRestrictionError(result.minimumAge) andThen
                                    SignInModelStateUpdates.showCredentials()
                        )
                    }
                    // Compared by equality because these results carry no data. A result matching
                    // none of these branches leaves the state unchanged, including the progress
                    // indicator.
                    result == UserLookupResult.MustEnrollInTwoFA -> {
                        showUserEnrollmentTwoFactorEnrollment()
                    }
                    result == UserLookupResult.MustVerifyOOB -> {
                        showUserEnrollmentTwoFactorVerification()
                    }
                }
            }
            .addTo(disposable)
    }

    // endregion User Lookup

}
