package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase.Result
import com.welnemex.android.recovery.usecase.UserLookupRecoveryResult
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkSendResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.recovery.usecase.VerifyMagicLinkGenericFailure
import com.welnemex.android.recovery.usecase.VerifyMagicLinkVerificationFailure
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
import com.welnemex.grip.login.option.OptionsModelState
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
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionStateUpdates
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * One view model backs every sign-in, enrollment and recovery screen, so all of them read and
 * write the single modelState below.
 */
class SignInViewModel(application: Application) :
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
    private val deviceProvider: DeviceProvider
    private val userRecoveryService: UserRecoveryService
    private val schedulers: SchedulerProvider



    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase

    private val modelState: NonNullMutableLiveData<SignInModelState>

    private val disposable: CompositeDisposable



    override fun onRecoveryMagicLinkChannelSelectionEmailSelected() {
        val channelType: UserRecoveryMagicLinkChannelType = UserRecoveryMagicLinkChannelType.EMAIL
        // Throws if the masked email is null, so the email option must only be offered when the
        // channel selection state carries one.
        val value: String =
            modelState.value.recoveryMagicLinkChannelSelectionState.maskedEmail!!
        onRecoveryMagicLinkChannelSelected(channelType, value)
    }

    override fun onRecoveryMagicLinkChannelSelectionPhoneSelected() {
        val channelType: UserRecoveryMagicLinkChannelType = UserRecoveryMagicLinkChannelType.SMS
        // Throws if the masked phone number is null, so the phone option must only be offered when
        // the channel selection state carries one.
        val value: String = modelState.value.recoveryMagicLinkChannelSelectionState
            .maskedPhoneNumber!!
        onRecoveryMagicLinkChannelSelected(channelType, value)
    }

    /**
     * Cancelling the dialog and clicking any of its buttons both just dismiss the error.
     */
    override fun onRecoveryMagicLinkChannelSelectionDialogCancelled() =
        performRecoveryMagicLinkChannelSelectionStateUpdate(
            RecoveryMagicLinkChannelSelectionStateUpdates.dismissError()
        )

    override fun onRecoveryMagicLinkChannelSelectionDialogClicked(
        type: DialogButton
    ): Unit =
        performRecoveryMagicLinkChannelSelectionStateUpdate(
            RecoveryMagicLinkChannelSelectionStateUpdates.dismissError()
        )

    /**
     * Up returns to recovery lookup rather than to credentials.
     */
    override fun onRecoveryMagicLinkChannelSelectionUpClicked() =
        performSignInUpdate(SignInModelStateUpdates.showRecoveryLookup())

    private fun onRecoveryMagicLinkChannelSelected(
        channelType: UserRecoveryMagicLinkChannelType,
        maskedValue: String
    ) {
        performRecoveryMagicLinkChannelSelectionStateUpdate(
            RecoveryMagicLinkChannelSelectionStateUpdates.showProgress()
        )
        // The request runs on the io scheduler and the result is observed on the ui scheduler, so
        // the handlers below write modelState from the ui scheduler.
        val single: Single<UserRecoveryMagicLinkSendResult> =
            userRecoveryService.sendMagicLink(
                channelType,
                deviceProvider.deviceId(),
                deviceProvider.deviceInfo()
            ).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        // Only Success and Failure change state; any other result leaves the progress state shown
        // by the update above.
        single.subscribeByDefault { result ->
            if (result == UserRecoveryMagicLinkSendResult.Success) {
                // The masked email or phone chosen earlier is passed on so the sent screen can
                // show where the link went.
                performSignInUpdate(
                    SignInModelStateUpdates.showRecoveryMagicLinkSent(
                        maskedValue
                    )
                )
            } else if (result == UserRecoveryMagicLinkSendResult.Failure) {
                performRecoveryMagicLinkChannelSelectionStateUpdate(
                    RecoveryMagicLinkChannelSelectionStateUpdates.showGenericError()
                )
            }
        }.addTo(disposable)
    }

    /**
     * Closing the sent screen returns to credentials.
     */
    override fun onRecoveryMagicLinkSentCloseClicked() =
        performSignInUpdate(SignInModelStateUpdates.showCredentials())


    private fun verifyMagicLink(magicLinkId: MagicLinkId) {
        // The verification screen is shown before the request starts, so it is already on screen
        // while the link is checked.
        performSignInUpdate(SignInModelStateUpdates.showRecoveryMagicLinkVerification())
        val single: Single<Coproduct3<VerifyMagicLinkVerificationFailure, VerifyMagicLinkGenericFailure, UserLookupRecoveryResult>> =
            userRecoveryService.verifyMagicLink(
                magicLinkId.id,
                modelState.value.primaryInstitutionId.orNull()!!,
                deviceProvider.deviceId(),
                deviceProvider.deviceInfo()
            ).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        // The fold handlers follow the coproduct's type order: verification failure first, generic
        // failure second, lookup result last.
        single.subscribeByDefault { coproduct ->
            coproduct.fold(
                ::onVerifyMagicLinkVerificationFailure,
                ::onVerifyMagicLinkGenericFailure,
                ::onVerifyMagicLinkSuccess
            )
        }.addTo(disposable)
    }

    override fun onRecoveryMagicLinkVerifyDialogClicked(type: DialogButton) =
        when (type) {
            // POSITIVE goes back to recovery lookup, NEGATIVE to credentials. Any other button
            // leaves the state unchanged.
            DialogButton.POSITIVE -> performSignInUpdate(SignInModelStateUpdates.showRecoveryLookup())
            DialogButton.NEGATIVE -> performSignInUpdate(SignInModelStateUpdates.showCredentials())
            else -> {}
        }

    /**
     * Reads the current options state, applies the update and writes back a copy, so every other
     * field of the model state is kept.
     */
    private fun updateOptionState(update: (OptionsModelState) -> OptionsModelState) {
        modelState.value = modelState.value.copy(
            optionsState = update(modelState.value.optionsState)
        )
    }

    internal fun showQuestions(questions: List<String>) =
        performSignInUpdate(SignInModelStateUpdates.showQuestions(questions))

    internal fun showOptions(signInOptions: List<LoginOption>) =
        performSignInUpdate(SignInModelStateUpdates.showOptions(signInOptions))

    private fun showUserEnrollmentTwoFactorEnrollment() =
        performSignInUpdate(SignInModelStateUpdates.showUserEnrollmentTwoFactorEnrollment())

    internal fun showTwoFactorEnrollment() =
        performSignInUpdate(SignInModelStateUpdates.showLoginTwoFactorEnrollment())

    /**
     * Loads the user's two-factor enrollments and shows code verification for the
     * enrollment matching the default one. When none matches, shows the method
     * selection screen, or an error if the user has no enrollments at all.
     */
    internal fun showLoginTwoFactorCodeVerification() {
        getTwoFactorEnrollmentsUseCase.execute { result ->
            when (result) {
                is Result.Success -> {
                    val defaultEnrollmentId = result.enrollments.defaultEnrollmentId
                    val defaultAuthMethod = result.enrollments.defaultAuthMethod
                    // An unrecognized delivery method becomes null, so Authy and phone enrollments
                    // cannot match the default and fall through to the null branch below.
                    val defaultDeliveryMethod =
                        result.enrollments.defaultDeliveryMethod
                            .takeIf { it != DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT } // an unrecognized delivery method is treated as none

                    // Email, phone and external authenticator enrollments match on the default
                    // enrollment id. Authy and Symantec match on the default auth method alone.
                    // Authy and phone also need a recognized delivery method.
                    fun matchesDefaultEnrollment(
                        enrollment: TwoFactorEnrolledMethod
                    ): Boolean =
                        when (enrollment) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> defaultEnrollmentId == enrollment.id
                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> defaultAuthMethod == AuthMethod.AUTHY && defaultDeliveryMethod != null
                            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> enrollment.id == defaultEnrollmentId && defaultDeliveryMethod != null
                            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> defaultEnrollmentId == enrollment.id
                        }

                    // find returns the first match in list order. Authy and Symantec entries match
                    // without an id, so the first one of that kind wins.
                    val mostRecentOption =
                        result.enrollments.enrolledAuthMethods
                            .find(::matchesDefaultEnrollment)

                    // Authy and Symantec pass no enrollment token because they are matched by
                    // method. Email, external authenticator and Symantec pass no delivery method.
                    when (mostRecentOption) {
                        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = mostRecentOption.id.id,
                                    defaultAuthMethod = AuthMethod.EMAIL,
                                    defaultDeliveryMethod = null,
                                    email = mostRecentOption.email,
                                    phone = null,
                                    nickname = null
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = null,
                                    defaultAuthMethod = AuthMethod.AUTHY,
                                    defaultDeliveryMethod = defaultDeliveryMethod,
                                    email = mostRecentOption.email,
                                    phone = mostRecentOption.phone,
                                    nickname = null
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = mostRecentOption.id.id,
                                    defaultAuthMethod = AuthMethod.WELNEMEX_OTP,
                                    defaultDeliveryMethod = defaultDeliveryMethod,
                                    email = mostRecentOption.email,
                                    phone = mostRecentOption.phoneNumber,
                                    nickname = null
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = mostRecentOption.id.id,
                                    defaultAuthMethod = AuthMethod.TOTP,
                                    defaultDeliveryMethod = null,
                                    email = null,
                                    phone = null,
                                    nickname = mostRecentOption.nickname
                                )
                            )
                        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment ->
                            performSignInUpdate(
                                SignInModelStateUpdates.showLoginTwoFactorCodeVerification(
                                    defaultEnrollmentToken = null,
                                    defaultAuthMethod = AuthMethod.SYMANTEC_VIP,
                                    defaultDeliveryMethod = null,
                                    email = null,
                                    phone = null,
                                    nickname = null
                                )
                            )
                        // No enrollment matched the default. An empty list means nothing can be
                        // offered, so an error asks the user to contact the institution. Otherwise
                        // the user picks a method.
                        null ->
                            if (result.enrollments.enrolledAuthMethods.isEmpty()) {
                                performSignInUpdate(
                                    SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                                        R.string.oops_something_went_wrong_please_contact_your_institution_for_help
                                    )
                                )
                            } else {
                                performSignInUpdate(
                                    SignInModelStateUpdates.showLoginTwoFactorVerificationSelectionScreen()
                                )
                            }
                    }
                }
                // A DoS result is shown to the user as a timed-out session.
                Result.DoSError ->
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.your_session_has_timed_out_please_try_again_later
                        )
                    )
                // A generic failure and missing enrollment info show the same retry message.
                Result.GenericFailure, Result.NoEnrolledInfo -> {
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.oops_something_went_wrong_please_try_again_later
                        )
                    )
                }
                // An unauthorized user leaves this flow through the shared handler instead of
                // seeing an error screen.
                Result.UnauthorizedUser ->
                    handleTwoFactorUnauthorizedUser()
            }
        }
    }

}
