package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.network.mappers.toNetwork
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.enrollment.network.UserLookupNetworkRequest
import com.welnemex.android.enrollment.usecase.CredentialsRulesResult
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.UserLookupRecoveryNetworkRequest
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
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
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsStateUpdates
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupModelState
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

/**
 * One instance backs every sign-in screen interface. All of them read and write the same
 * modelState and share the same disposable.
 */
class SignInViewModel(
    application: Application,
    private val deviceProvider: DeviceProvider,
    private val signInService: SignInService,
    private val userEnrollmentService: UserEnrollmentService,
    private val userRecoveryService: UserRecoveryService,
    private val schedulers: SchedulerProvider,
    private val modelState: NonNullMutableLiveData<SignInModelState>,
    private val disposable: CompositeDisposable
) :
    AndroidViewModel(application),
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

    private fun showBillPayCredentialsWithError(message: StringProvider) = performSignInUpdate {
        SignInModelStateUpdates.showBillPayCredentialsWithError(message).invoke(it)
    }

    private fun loadPasswordRules() {
        // If any other screen uses the password management views, then this may need updating
        // to make sure that the call to get rules is appropriate for that flow.
        val oldPasswordManagement = modelState.value.passwordManagementState
        // Fetching only happens while the state is Loading with shouldFetchRules set, so repeated
        // calls (for example on re-entering the screen) do not fire a second rules request.
        if (oldPasswordManagement !is PasswordManagementViewState.Loading || !oldPasswordManagement.shouldFetchRules) {
            return
        }

        // The state is moved into its request-started form before the fetch is subscribed, so the
        // result always lands on a state that has already left the fetch-pending condition checked
        // above.
        performPasswordManagementUpdate { State ->
            PasswordManagementStateUpdates.startRulesRequest().invoke(State)
        }
        val step = modelState.value.step
        // The step picks which service supplies the rules: sign-in for PasswordManagement,
        // recovery for RecoveryResetPassword. Any other step triggers no request.
        when (step) {
            SignInStep.PasswordManagement -> getPasswordRulesForPasswordManagement()
            SignInStep.RecoveryResetPassword -> getPasswordRulesForUserRecovery()
            else -> Unit // no-op
        }
    }

    private fun getPasswordRulesForPasswordManagement() {
        signInService.getPasswordRules().subscribeForGetRules()
    }

    private fun getPasswordRulesForUserRecovery() {
        userRecoveryService.getPasswordRules().subscribeForGetRules()
    }

    /**
     * Work runs on the io scheduler and results are delivered on the ui scheduler, so state
     * updates happen on the main thread. The subscription is added to the shared disposable and
     * ends when that is cleared.
     */
    private fun Single<GetPasswordRulesResult>.subscribeForGetRules() {
        subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                val rules = if (result is GetPasswordRulesResult.Success) {
                    result.rules
                } else {
                    emptyList()
                }
                // An unauthorized result is unlikely, but if it happens we send the user back to an
                // earlier screen and show them an error.
                if (result == GetPasswordRulesResult.Unauthorized) {
                    // The step is read when the result arrives, not when the request was made, so
                    // the user is routed from wherever they are at that moment. Steps other than
                    // the two below get no update.
                    val viewState = viewState.value
                    val step = viewState.step
                    if (step == SignInStep.RecoveryResetPassword) {
                        performSignInUpdate {
                            SignInModelStateUpdates.showRecoveryLookupWithError(R.string.enrollment_timeout_retry_error_message).invoke(it)
                        }

                    } else if (step == SignInStep.PasswordManagement) {
                        showCredentialsWithError(StringProvider.stringProviderForResource(R.string.enrollment_timeout_retry_error_message))
                    }
                } else {
                    performPasswordManagementUpdate { State ->
                        PasswordManagementStateUpdates.applyRulesResult(rules).invoke(State)
                    }
                }
            }
            .addTo(disposable)

    }

    private fun createLoginRequest(
        username: String,
        password: String,
        nuDataPayload: String
    ): LoginNetworkRequest {
        // Precondition: a primary institution must be set in the model state. orNull()!! throws a
        // NullPointerException otherwise.
        val organizationIdentifier = modelState.value.primaryInstitutionId.orNull()!!.id
        val deviceId = deviceProvider.deviceId().id
        val deviceInfo = deviceProvider.deviceInfo().toNetwork()
        return LoginNetworkRequest(
            organizationIdentifier,
            username,
            password,
            deviceId,
            deviceInfo,
            nuDataPayload = nuDataPayload
        )
    }

    /**
     * The phone number is sent in its sanitized form, not as the user typed it.
     */
    private fun SignInUserLookupModelState.toUserLookupRequest(
        institutionId: InstitutionId,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
        nuDataPayload: String
    ): UserLookupNetworkRequest {
        return UserLookupNetworkRequest(
            identifier,
            institutionId.id,
            accountNumber,
            sanitizedPhoneNumber,
            email,
            deviceId.id,
            deviceInfo.toNetwork(),
            nuDataPayload
        )
    }

    /**
     * The lookup info holds one of two shapes. The left side builds an identifier/account-number
     * lookup, the right side a username/email lookup. Both carry the same institution, device and
     * payload fields.
     */
    private fun SignInRecoveryLookupModelState.toRecoveryLookupRequest(
        institutionId: InstitutionId,
        deviceId: DeviceId,
        deviceInfo: DeviceInfo,
        nuDataPayload: String
    ) = lookupInfo.bimap({
        UserLookupRecoveryNetworkRequest(
            it.identifier,
            institutionId.id,
            it.accountNumber,
            deviceId.id,
            deviceInfo.toNetwork(),
            nuDataPayload
        )
    }, {
        // username request
        NetworkRecoveryUserLookupByUsernameRequest(
            it.username,
            it.email,
            institutionId.id,
            deviceId.id,
            deviceInfo.toNetwork(),
            nuDataPayload
        )
    })

    private fun loadCredentialsRules() {
        // Progress is shown before the request so the credentials screen reflects the pending
        // load.
        performEnrollmentCredentialsUpdate(EnrollmentCredentialsStateUpdates.showProgress())
        userEnrollmentService
            .getCredentialsRules()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when (result) {
                    is CredentialsRulesResult.Success -> performEnrollmentCredentialsUpdate(
                        EnrollmentCredentialsStateUpdates.showCredentialsRulesToggles(
                            result.username,
                            result.password
                        )
                    )
                    is CredentialsRulesResult.Failure -> performEnrollmentCredentialsUpdate(
                        EnrollmentCredentialsStateUpdates.hideCredentialsRulesToggles()
                    )
                    // Unauthorized sends the user back to user lookup with the timeout message
                    // instead of updating the credentials state.
                    CredentialsRulesResult.Unauthorized -> performSignInUpdate({
                        SignInModelStateUpdates.showUserLookupWithError(R.string.enrollment_timeout_retry_error_message).invoke(
                            it
                        )
                    })
                }
            }
            .addTo(disposable)
    }

    override fun handleSuccess() = onVerificationCompleted()

    override fun handleQuestions(questions: List<String>) = showQuestions(questions)

    override fun handleOptions(options: List<LoginOption>) = showOptions(options)

    override fun handleTwoFactorSetup() = showTwoFactorEnrollment()

    override fun handleCodeVerification() = showLoginTwoFactorCodeVerification()

    override fun handlePasswordChange() = showChangePassword()

    override fun handleExistingUserFound(localUserId: UUID) = showExistingUserMessage(localUserId)

    override fun handleAccountLocked() = showAccountLockedError()

    override fun handleAccountDormant() = showAccountDormantError()

    /**
     * A high-risk two-factor response and an unauthorized user both return to the credentials
     * screen. Only the message differs.
     */
    fun handleTwoFactorHighRiskAuthResponse() {
        showCredentialsWithError(R.string.enrollment_timeout_error_message.asStringProvider())
    }

    fun handleTwoFactorUnauthorizedUser() {
        showCredentialsWithError(R.string.your_session_is_no_longer_valid.asStringProvider())
    }

    fun onTwoFactorExistingUserFound(localId: UUID) {
        handleExistingUserFound(localId)
    }

    fun onTwoFactorSuccessHideToolbar() {
        val vs = viewState.value
        // The toolbar is hidden only when the two-factor flow was entered from one of the three
        // login entry points. LoginVerifyCode is matched with `is` because it is a type rather
        // than a single object. For other steps the toolbar state is left unchanged.
        val twoFactorFlowStep = (vs.step as? SignInStep.TwoFactorFlow)?.entryPoint
        if (twoFactorFlowStep == TwoFactorEntryStep.LoginTwoFactorSelectionScreen ||
            twoFactorFlowStep == TwoFactorEntryStep.LoginUserTwoFactorEnrollment ||
            twoFactorFlowStep is TwoFactorEntryStep.LoginVerifyCode
        ) {
            modelState.update { it.copy(showToolbar = false) }
        }
    }

    // Nothing to do when the verify dialog is cancelled.
    override fun onRecoveryMagicLinkVerifyDialogCancelled() {}

}
