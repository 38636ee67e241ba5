/*
 * Runs a screen that verifies a two-factor code. As soon as it is built, it asks for a code to be
 * sent. It keeps the typed code, the loading flag, the error banner and any dialog together in one
 * `viewState` LiveData. When the user submits, it passes the code to the verification use case.
 * Both use cases answer through callbacks, and each result becomes one of three things: a banner,
 * a dialog stored as a pair of type and view state, or a one-shot event the screen watches for
 * navigation. `Factory` holds the shared dependencies and builds a ViewModel for each screen's own
 * arguments.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import java.util.UUID

class TwoFactorVerificationViewModel(
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    private val verifyTwoFactorAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
    private val enrollmentId: String?,
    private val verificationType: VerificationType,
    private val deliveryMethod: DeliveryMethod?,
    enrollmentRepository: TwoFactorEnrollmentsRepository,
    entryPoint: TwoFactorEntryPoint,
) : ViewModel() {

    // True when more than one method is enrolled, or an Authy or phone method is available.
    private val hasAdditionalDeliveryMethods =
        enrollmentRepository.enrollments.value.fold({ false }) { enrollments ->
            enrollments.enrolledAuthMethods.size > 1 ||
                enrollments.enrolledAuthMethods.any {
                    it is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment ||
                        it is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
                }
        }

    /**
     * The state starts with an empty code, no loading, no banner and no remembered device.
     * `sendCode` and `verifyCode` read the type, enrollment and delivery method back out of this
     * state rather than from the constructor fields.
     */
    val viewState = NonNullMutableLiveData(
        TwoFactorVerificationViewState(
            null,
            enrollmentId = enrollmentId,
            verificationCode = "",
            verificationType = verificationType,
            deliveryMethod,
            rememberDevice = false,
            loading = false,
            showErrorBanner = null,
            hasAdditionalDeliveryMethods = hasAdditionalDeliveryMethods,
            entryPoint,
        ),
    )

    val navigation = NavigationLiveEvent()
    val verificationComplete = SingleLiveEvent<String>()
    val hideToolbar = SingleLiveEvent<Unit>()
    val existingUserFound = SingleLiveEvent<UUID>()
    val resendToast = SingleLiveEvent<StringProvider>()
    val navigateOnHighRiskError = SingleLiveEvent<Unit>()
    val navigateOnUnauthorizedUserError = SingleLiveEvent<Unit>()

    /**
     * A code is requested once per ViewModel instance. Because the platform keeps the same
     * ViewModel across configuration changes, rotating the screen does not send another code.
     */
    init {
        sendCode()
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    /**
     * The raw text is stored as typed. Whether Verify may run is decided by the state's
     * `isVerifyEnabled`, which `verifyCode` checks.
     */
    fun setVerificationCode(verificationCode: String) {
        viewState.update { it.copy(verificationCode = verificationCode) }
    }

    fun onVerifyClicked() = verifyCode()

    fun onResendCodeClicked() {
        sendCode()
    }

    /**
     * Any old banner is cleared first, so an earlier error is not left showing while a new request
     * is made. Success shows the "code sent" toast, and it does so for the first automatic send as
     * well as for later resends.
     */
    private fun sendCode() {
        onErrorAcknowledged()
        sendTwoFactorAuthMethodUseCase.execute(
            SendTwoFactorAuthMethodUseCase.Params(
                viewState.value.verificationType.toSendAuthMethod(),
                viewState.value.enrollmentId,
                viewState.value.deliveryMethod,
            ),
        ) {
            when (it) {
                SendTwoFactorAuthMethodUseCase.Result.SUCCESS -> {
                    resendToast.setValue(StringProvider.stringProviderForResource(R.string.verification_code_sent))
                }
                SendTwoFactorAuthMethodUseCase.Result.GENERIC_FAILURE -> {
                    viewState.update {
                        it.copy(showErrorBanner = R.string.oops_something_went_wrong)
                    }
                }
                SendTwoFactorAuthMethodUseCase.Result.DOS_ERROR -> {
                    viewState.update {
                        it.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                    }
                }
                // The dialog makes the user press a button. Its type is kept with it so that
                // `onDialogClicked` can fire `navigateOnUnauthorizedUserError` afterwards.
                SendTwoFactorAuthMethodUseCase.Result.UNAUTHORIZED_USER -> {
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.HANDLE_UNAUTHORIZED_USER to ConfirmationDialogViewState(
                                userRequiredToPressButton = true,
                                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider(),
                            ),
                        )
                    }
                }
            }
        }
    }

    private fun verifyCode() {
        // When Verify is not enabled, the method returns before showing loading or calling the use
        // case.
        if (!viewState.value.isVerifyEnabled) {
            return
        }
        viewState.update { it.copy(loading = true) }
        onErrorAcknowledged()

        verifyTwoFactorAuthUseCase.execute(
            SignInTwoFactorCodeVerificationUseCase.Params(
                verifyAuthMethod = viewState.value.verificationType.toVerifyAuthMethod(),
                answer = viewState.value.verificationCode,
                rememberDevice = viewState.value.rememberDevice,
                setAsDefaultAuthMethod = viewState.value.entryPoint == TwoFactorEntryPoint.ENROLLMENT,
                defaultDeliveryMethod = viewState.value.deliveryMethod.takeIf { viewState.value.entryPoint == TwoFactorEntryPoint.ENROLLMENT },
            ),
        ) {
            viewState.update { it.copy(loading = false) }
            when (it) {
                is SignInTwoFactorCodeVerificationUseCase.Result.Success -> {
                    // The toolbar is hidden on every success, including entry points that have no
                    // branch below.
                    hideToolbar.call()
                    // Returning users finish by sending out their username. Enrollment instead
                    // opens the success screen, and the arguments for that screen come from the
                    // constructor's `verificationType` and `deliveryMethod`. These match the
                    // values in the state, because nothing here ever changes them. Any other entry
                    // point only hides the toolbar.
                    when (viewState.value.entryPoint) {
                        TwoFactorEntryPoint.RETURNING_USER,
                        TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION,
                        -> verificationComplete.setValue(it.username)
                        TwoFactorEntryPoint.ENROLLMENT -> navigation.navigate(
                            NavDslDirection(
                                TwoFactorDestinations.TwoFactorVerificationScreen.toTwoFactorSuccessScreen,
                                TwoFactorDestinations.TwoFactorSuccessScreen.Args(
                                    verificationType.toVerifyAuthMethod(),
                                    deliveryMethod,
                                    it.username,
                                ),
                            ),
                        )
                        else -> Unit
                    }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.GenericFailure -> {
                    viewState.update { it.copy(showErrorBanner = R.string.oops_something_went_wrong) }
                }
                is SignInTwoFactorCodeVerificationUseCase.Result.ExistingUserFound -> {
                    // When a matching local account is found, its id is handed to the screen
                    // rather than finishing sign-in here.
                    existingUserFound.setValue(it.localUserId)
                }
                SignInTwoFactorCodeVerificationUseCase.Result.DoSError -> {
                    viewState.update {
                        it.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                    }
                }
                SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode -> {
                    // A wrong code only shows a banner. The typed code stays in the state, so the
                    // user can edit it and try again.
                    viewState.update { it.copy(showErrorBanner = R.string.incorrect_code_please_try_again) }
                }
                // The positive button on this dialog later fires `navigateOnHighRiskError` through
                // `onDialogClicked`.
                SignInTwoFactorCodeVerificationUseCase.Result.NeedsHighRiskAuth -> {
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.NEEDS_HIGH_RISK to ConfirmationDialogViewState(
                                userRequiredToPressButton = true,
                                message = R.string.your_session_has_timed_out_please_try_again_later.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider(),
                            ),
                        )
                    }
                }
                SignInTwoFactorCodeVerificationUseCase.Result.UnauthorizedUser -> {
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.HANDLE_UNAUTHORIZED_USER to ConfirmationDialogViewState(
                                userRequiredToPressButton = true,
                                message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider(),
                            ),
                        )
                    }
                }
                // When the account must enroll in two-factor first, the screen goes to the
                // enrollment intro instead of finishing.
                SignInTwoFactorCodeVerificationUseCase.Result.MustEnrollIn2FA -> {
                    navigation.navigate(
                        NavDslDirection(
                            TwoFactorDestinations.TwoFactorVerificationScreen.toEnrollment,
                            TwoFactorDestinations.TwoFactorIntro.Args,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Opens the list of enrolled methods so the user can pick another way to get a code.
     */
    fun tryAnotherWay() {
        navigation.navigate(
            NavDslDirection(
                TwoFactorDestinations.TwoFactorVerificationScreen.toTryAnotherWay,
                TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.Args,
            ),
        )
    }

    /**
     * Only the positive button has a follow-up, and which one depends on the dialog type in the
     * state. The type must be read before `dismissDialog` runs, because that call sets `dialog` to
     * null and the `when` would then match nothing.
     */
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE ->
                when (viewState.value.dialog?.first) {
                    VerificationDialogType.NEEDS_HIGH_RISK -> navigateOnHighRiskError.call()
                    VerificationDialogType.HANDLE_UNAUTHORIZED_USER -> navigateOnUnauthorizedUserError.call()
                    else -> Unit
                }
            DialogButton.NEUTRAL -> {
                /* no-op */
            }
            DialogButton.NEGATIVE -> {
                /* no-op */
            }
        }
        dismissDialog()
    }

    /**
     * Cancelling only closes the dialog and fires neither follow-up event, even for dialogs that
     * require a button press.
     */
    fun onDialogCancelled() = dismissDialog()

    /**
     * This is public so the view can clear the banner. `sendCode` and `verifyCode` also call it
     * before each request.
     */
    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Both use cases are cleared when the ViewModel is destroyed, so their work is released along
     * with the screen.
     */
    override fun onCleared() {
        super.onCleared()
        sendTwoFactorAuthMethodUseCase.clear()
        verifyTwoFactorAuthUseCase.clear()
    }

    /**
     * The use cases and the repository are held here and shared by every ViewModel this factory
     * makes. Only the per-screen arguments are supplied when `create` is called.
     */
    class Factory(
        private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        private val verifyTwoFactorAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
        private val enrollmentRepository: TwoFactorEnrollmentsRepository,
    ) {
        /**
         * Returns a provider factory whose lambda builds a new ViewModel each time the provider
         * needs one, using the arguments captured here.
         */
        fun create(
            enrollmentId: String?,
            verificationType: VerificationType,
            deliveryMethod: DeliveryMethod?,
            entryPoint: TwoFactorEntryPoint,
        ): ViewModelProvider.Factory = viewModelFactory {
            TwoFactorVerificationViewModel(
                sendTwoFactorAuthMethodUseCase,
                verifyTwoFactorAuthUseCase,
                enrollmentId,
                verificationType,
                deliveryMethod,
                enrollmentRepository,
                entryPoint,
            )
        }
    }
}
