package com.welnemex.grip.login

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.andThen
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.TestRun
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.permission.RequestPermissionEvent
import com.welnemex.grip.login.CredentialsStateUpdates.dismissPermissionRationaleDialog
import com.welnemex.grip.login.CredentialsStateUpdates.dismissSendFeedbackDialog
import com.welnemex.grip.login.CredentialsStateUpdates.finishResolvingCredentials
import com.welnemex.grip.login.CredentialsStateUpdates.hideForgotDialog
import com.welnemex.grip.login.CredentialsStateUpdates.hideRequestingCredential
import com.welnemex.grip.login.CredentialsStateUpdates.resolveCredentials
import com.welnemex.grip.login.CredentialsStateUpdates.showForgotDialog
import com.welnemex.grip.login.CredentialsStateUpdates.showPermissionRationaleDialog
import com.welnemex.grip.login.CredentialsStateUpdates.showRequestingCredential
import com.welnemex.grip.login.CredentialsStateUpdates.updateSendFeedback
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInModelStateUpdates.hideToolbar
import com.welnemex.grip.signin.SignInModelStateUpdates.launchSendFeedback
import com.welnemex.grip.signin.SignInModelStateUpdates.showBillPayQuery
import com.welnemex.grip.signin.SignInModelStateUpdates.showCredentials
import com.welnemex.grip.signin.SignInModelStateUpdates.showPasscode
import com.welnemex.grip.signin.SignInModelStateUpdates.showRecoveryLookupByUsernameInfo
import com.welnemex.grip.signin.SignInModelStateUpdates.showToolbar
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.StartupData
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaStateUpdates.hideConfirmation
import com.welnemex.grip.signin.eula.SignInEulaStateUpdates.showConfirmation
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import com.welnemex.grip.util.permission.CheckPermissionResult
import com.welnemex.grip.util.permission.PermissionUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInViewModel(
    application: Application,
    private val bus: GripBus,
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val permissionUtil: PermissionUtil,
    private val startAtRecovery: Boolean,
    private val recoveryMagicLinkId: MagicLinkId?,
    private val smartLockUtil: SmartLockUtil,
    private val dispatchers: DispatcherProvider,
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

    private val modelState: NonNullMutableLiveData<SignInModelState> =
        NonNullMutableLiveData(SignInModelState())

    /**
     * Only the Welcome step is replaced by a starting step; any other step is kept unless it is a
     * bill pay or profile step whose feature flag is now off, in which case that stage is
     * completed so the flow moves past it.
     */
    private fun ensureCorrectStepShowing(data: StartupData) {
        val step = modelState.value.step
        val billPayEnabled = modelState.value.billPayEnabled
        val profileEnabled = modelState.value.profileEnabled
        if (step == SignInStep.Welcome) {
            showStartingStep(data)
        } else if (step == SignInStep.BillPayQuery ||
            step == SignInStep.BillPayCredentials ||
            step == SignInStep.BillPayQuestions ||
            step == SignInStep.BillPayOptions
        ) {
            if (!billPayEnabled) {
                // bill pay is no longer enabled
                onBillPayCompleted()
            }
        } else if (step == SignInStep.Profile) {
            if (!profileEnabled) {
                // profile is no longer enabled
                onProfileCompleted()
            }
        }
    }

    private fun showStartingStep(data: StartupData) {
        // The toolbar is shown only when the startup data has at least one signed-in user entry;
        // an empty list hides it.
        val toolbarStateUpdate = if (data.signedInUserEntries.isNotEmpty()) {
            showToolbar()
        } else {
            hideToolbar()
        }
        // The EULA-before-credentials setting takes precedence over starting at recovery, even
        // when recovery is requested and self-recovery is enabled.
        if (modelState.value.userAgreementBeforeCredentials) {
            showPreCredentialsEula(toolbarStateUpdate)
        } else if (startAtRecovery && modelState.value.selfRecoveryEnabled) {
            if (recoveryMagicLinkId == null) {
                performSignInUpdate(showRecoveryLookupByUsernameInfo().andThen(toolbarStateUpdate))
            } else {
                // With a magic link id, no step update is composed here, so only the toolbar
                // update is applied after the link verification is started.
                verifyMagicLink(recoveryMagicLinkId)
                performSignInUpdate(toolbarStateUpdate)
            }
        } else {
            performSignInUpdate(showCredentials().andThen(toolbarStateUpdate))
        }
    }

    // region SignInEulaViewModel

    override fun onAcceptEula() {
        performEulaUpdate(showConfirmation())
    }

    override fun onEulaDialogClicked(type: DialogButton) {
        // The confirmation is hidden first, so it is dismissed for every button and every step,
        // including ones that accept nothing.
        performEulaUpdate(hideConfirmation())
        val step = modelState.value.step
        if (step == SignInStep.PreCredentialsEula) {
            when (type) {
                DialogButton.POSITIVE -> {
                    // Pre-credentials and enrollment acceptance go through the EULA manager, while
                    // post-verification acceptance below is persisted through the use case
                    // instead.
                    eulaManager.acceptEula(modelState.value.eulaState.eulaId)
                    // Same routing as the starting step after a pre-credentials EULA, but without
                    // a toolbar update.
                    if (startAtRecovery && modelState.value.selfRecoveryEnabled) {
                        if (recoveryMagicLinkId == null) {
                            performSignInUpdate(showRecoveryLookupByUsernameInfo())
                        } else {
                            verifyMagicLink(recoveryMagicLinkId)
                        }
                    } else {
                        performSignInUpdate(showCredentials())
                    }
                }
                else -> { // Don't accept the EULA
                }
            }
        } else if (step == SignInStep.EnrollmentEula) {
            when (type) {
                DialogButton.POSITIVE -> {
                    eulaManager.acceptEula(modelState.value.eulaState.eulaId)
                    showEnrollmentCredentials()
                }
                else -> { // Don't accept the EULA
                }
            }
        } else if (step == SignInStep.PostVerificationEula) {
            when (type) {
                DialogButton.POSITIVE -> {
                    updateEulaAcceptance.persistEulaAcceptance(modelState.value.eulaState.eulaId)
                    onVerificationCompleted()
                }
                else -> { // Don't accept the EULA
                }
            }
        }
    }

    override fun onEulaDialogCancelled() {
        performEulaUpdate(hideConfirmation())
    }

    // endregion SignInEulaViewModel

    fun onTwoFactorVerificationComplete(username: String?) {
        // Steps outside the two-factor flow are ignored, as are entry points not listed in any
        // branch.
        val step = viewState.value.step
        if (step is SignInStep.TwoFactorFlow) {
            val entryPoint = step.entryPoint
            if (entryPoint == TwoFactorEntryStep.LoginUserTwoFactorEnrollment ||
                entryPoint is TwoFactorEntryStep.LoginVerifyCode ||
                entryPoint == TwoFactorEntryStep.LoginTwoFactorSelectionScreen
            ) {
                onVerificationCompleted()
            } else if (entryPoint == TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment ||
                entryPoint is TwoFactorEntryStep.RecoveryVerifyCode ||
                entryPoint == TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen
            ) {
                // Throws IllegalStateException on the recovery path when no username is given; the
                // login and enrollment paths never read it.
                checkNotNull(username) { "username should not be null after recovery 2FA verification" }
                showRecoveryPasswordReset(username)
            } else if (entryPoint == TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen ||
                entryPoint is TwoFactorEntryStep.NewUserEnrollmentVerifyCode ||
                entryPoint == TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment
            ) {
                showEnrollmentEula()
            }
        }
    }

    internal fun onVerificationCompleted() {
        // Order of precedence: an unaccepted current EULA comes first, then bill pay, then
        // profile, and passcode only when none of these apply.
        if (!eulaManager.hasUserAcceptedCurrentEula()) {
            // show EULA before login completes
            showPostVerificationEula()
        } else if (modelState.value.billPayEnabled) {
            // Bill pay wins over profile when both are enabled.
            performSignInUpdate(hideToolbar().andThen(showBillPayQuery()))
        } else if (modelState.value.profileEnabled) {
            showProfile()
        } else {
            performSignInUpdate(hideToolbar().andThen(showPasscode()))
        }
    }

    internal fun storeCredential(username: String, password: String) {
        // Test runs skip credential storage entirely, so the credential service is never called.
        if (TestRun.isApplicationTestRun()) {
            return
        }
        viewModelScope.launch {
            val saveResult = smartLockUtil.saveCredential(username, password)
            // Only a result that needs resolution is acted on; every other save result is ignored.
            if (saveResult is SaveSmartlockCredentialResult.ResolutionRequired) {
                resolveCredentialsStorage(saveResult.exception)
            }
        }
    }

    internal fun deleteCredential() {
        if (TestRun.isApplicationTestRun()) {
            return
        }
        // Username and password are read before launching, so the values deleted are the ones
        // present at the time of the call.
        val username = viewState.value.credentialsState.username
        val password = viewState.value.credentialsState.password
        viewModelScope.launch {
            smartLockUtil.deleteCredential(username, password)
        }
    }

    // region SignInCredentialsViewModel

    override fun onForgotClicked() {
        // With self-recovery enabled, the forgot flow goes to the recovery lookup and the forgot
        // dialog is never shown.
        if (modelState.value.selfRecoveryEnabled) {
            performSignInUpdate(showRecoveryLookupByUsernameInfo())
        } else {
            performCredentialsUpdate(showForgotDialog())
        }
    }

    override fun onForgotAcknowledged() {
        performCredentialsUpdate(hideForgotDialog())
    }

    override fun onContactInstitution() {
        // The forgot dialog is hidden before the institution is called.
        onForgotAcknowledged()
        callInstitution()
    }

    override fun onLogoClicked() {
        performCredentialsUpdate(updateSendFeedback())
    }

    override fun onSendFeedbackDismissed() {
        performCredentialsUpdate(dismissSendFeedbackDialog())
    }

    override fun onSendFeedback(activity: Activity) {
        // The feedback dialog is dismissed before the permission check, whatever its result;
        // results not listed do nothing further.
        performCredentialsUpdate(dismissSendFeedbackDialog())
        when (permissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CheckPermissionResult.GRANTED -> sendFeedback()
            CheckPermissionResult.NOT_GRANTED -> bus.post(RequestPermissionEvent.forWriteExternalStorage())
            CheckPermissionResult.SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING -> showRationaleBeforeRequestingPermission()
            else -> {}
        }
    }

    private fun sendFeedback(): Job = viewModelScope.launch {
        // The diagnostic report is built on the IO dispatcher; the state update below runs back on
        // the view model scope's dispatcher.
        val diagnosticReport = withContext(dispatchers.io) {
            DiagnosticReport.create(getApplication<Application>())
        }
        performSignInUpdate(launchSendFeedback(diagnosticReport))
    }

    private fun showRationaleBeforeRequestingPermission() {
        performCredentialsUpdate(showPermissionRationaleDialog())
    }

    override fun onPermissionRationaleAcknowledged() {
        performCredentialsUpdate(dismissPermissionRationaleDialog())
        // After the rationale is acknowledged, the permission is requested the same way as on the
        // not-granted path.
        bus.post(RequestPermissionEvent.forWriteExternalStorage())
    }

    override fun onEnrollNowClicked() {
        showUserLookup()
    }

    override fun onNewAccountClicked() {
        val netNewAccountLink = modelState.value.netNewAccountLink
        // A null link leaves the click without effect and the URL value is not changed.
        if (netNewAccountLink != null) {
            launchUrl.value = netNewAccountLink.url
        }
    }

    // endregion SignInCredentialsViewModel

    override fun onResolveCredentials() {
        performCredentialsUpdate(resolveCredentials())
    }

    override fun onCredentialsResolved() {
        performCredentialsUpdate(finishResolvingCredentials())
    }

    override fun showCredentialsProgress() {
        performCredentialsUpdate(showRequestingCredential())
    }

    override fun hideCredentialsProgress() {
        performCredentialsUpdate(hideRequestingCredential())
    }
}
