package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.utils.execute
import com.welnemex.grip.R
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
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import java.util.UUID

/**
 * One instance implements every sign-in, enrollment, recovery and navigation interface listed, so
 * all of those screens are served by the same view model and its single modelState.
 */
class SignInViewModel(
    application: Application,
    private val getTwoFactorEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase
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

    /**
     * Starts from a default SignInModelState. Being non-null LiveData, value is read without null
     * checks, as in showAccountLockedError.
     */
    private val modelState = NonNullMutableLiveData(SignInModelState())

    // Picks the default two-factor enrollment and shows code verification for new-user enrollment
    private fun showUserEnrollmentTwoFactorVerification() {
        // The result arrives in the callback. Every outcome ends in exactly one screen update, or
        // in the unauthorized-user handler.
        execute(getTwoFactorEnrollmentsUseCase) { result ->
            when (result) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> {
                    val defaultEnrollmentId = result.enrollments.defaultEnrollmentId
                    val defaultAuthMethod = result.enrollments.defaultAuthMethod
                    // Passed through as delivered; this flow does not map NOT_RECOGNIZED_BY_CLIENT
                    // to null.
                    val defaultDeliveryMethod = result.enrollments.defaultDeliveryMethod
                    // find returns the first entry that matches. Email, phone and external
                    // authenticator entries match on the default enrollment id, while Symantec and
                    // Authy match on the default auth method alone. With several Symantec or Authy
                    // entries, list order decides which one wins.
                    when (val enrolledAuthMethod = result.enrollments.enrolledAuthMethods.find {
                        when (it) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                                it.id == defaultEnrollmentId
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                                it.id == defaultEnrollmentId
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                                // Matched by auth method rather than id, so any Symantec entry
                                // qualifies once the default method is SYMANTEC_VIP.
                                defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                                defaultAuthMethod == AuthMethod.AUTHY
                            }

                            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                                it.id == defaultEnrollmentId
                            }
                        }
                    }) {
                        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                            // Email codes have no delivery method, so only the address is passed.
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.EMAIL,
                                    deliveryMethod = null,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                            // Authy carries no enrollment id here, only contact details and the
                            // default delivery method.
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.AUTHY,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phone,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.WELNEMEX_OTP,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phoneNumber,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                            // The external authenticator is identified to the user by its
                            // nickname, with no email or phone.
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.TOTP,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = enrolledAuthMethod.nickname
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                            // Symantec needs no id, delivery method or contact details on the
                            // verification screen.
                            performSignInUpdate(
                                SignInModelStateUpdates.showNewUserEnrollmentTwoFactorCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.SYMANTEC_VIP,
                                    deliveryMethod = null,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        // Nothing matched the defaults. An empty list means there is nothing to
                        // offer, so an error asks the user to contact the institution. Otherwise
                        // the user picks from the enrolled methods.
                        null -> {
                            if (result.enrollments.enrolledAuthMethods.isEmpty()) {
                                performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(R.string.oops_something_went_wrong_please_contact_your_institution_for_help))
                            } else {
                                performSignInUpdate(SignInModelStateUpdates.showNewUserEnrollmentTwoFactorVerificationSelectionScreen())
                            }
                        }
                    }
                }
                // This result is shown to the user as a session timeout rather than a generic
                // failure.
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> {
                    performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                        R.string.your_session_has_timed_out_please_try_again_later))
                }
                // A failed request and a response with no enrollment info show the same
                // retry-later message.
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure,
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo     -> {
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.oops_something_went_wrong_please_try_again_later
                        )
                    )
                }
                // Handling is shared with the other two-factor paths, so no error screen is pushed
                // here.
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> {
                    handleTwoFactorUnauthorizedUser()
                }
            }
        }
    }

    internal fun showChangePassword() {
        // Carries the username and password currently held in the credentials state into the
        // change-password screen.
        performSignInUpdate(SignInModelStateUpdates.showChangePassword(viewState.value.credentialsState.username, viewState.value.credentialsState.password))
        // Rules load after the screen update, so the screen is already showing when they arrive.
        loadPasswordRules()
    }

    internal fun showChangeUsername() {
        performSignInUpdate(SignInModelStateUpdates.showChangeUsername())
    }

    private fun showUserLookup() {
        performSignInUpdate(SignInModelStateUpdates.showUserLookup())
    }

    private fun showEnrollmentCredentials() {
        performSignInUpdate(SignInModelStateUpdates.showEnrollmentCredentialsCreation())
        // Credential rules load after the creation screen is shown.
        loadCredentialsRules()
    }

    private fun showRecoveryTwoFactorVerification() {
        performSignInUpdate(SignInModelStateUpdates.showRecoveryTwoFactorEnrollment())
    }

    private fun showRecoveryTwoFactorCodeVerification() {
        // Recovery counterpart of showUserEnrollmentTwoFactorVerification. It uses the same
        // matching rules, except that phone and Authy also require a recognised delivery method.
        execute(getTwoFactorEnrollmentsUseCase) { result ->
            when (result) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> {
                    val defaultEnrollmentId = result.enrollments.defaultEnrollmentId
                    val defaultAuthMethod = result.enrollments.defaultAuthMethod
                    // An unrecognised delivery method becomes null here, so phone and Authy
                    // enrollments cannot match below and the flow falls back to the selection
                    // screen when other enrollments exist.
                    val defaultDeliveryMethod = result.enrollments.defaultDeliveryMethod.takeIf {
                        it != DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT
                    }
                    when (val enrolledAuthMethod = result.enrollments.enrolledAuthMethods.find {
                        when (it) {
                            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                                it.id == defaultEnrollmentId
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                                // only matches when the delivery method is recognized
                                it.id == defaultEnrollmentId && defaultDeliveryMethod != null
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                                defaultAuthMethod == AuthMethod.SYMANTEC_VIP
                            }

                            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                                // only matches when the delivery method is recognized
                                defaultAuthMethod == AuthMethod.AUTHY && defaultDeliveryMethod != null
                            }

                            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                                it.id == defaultEnrollmentId
                            }
                        }
                    }) {
                        is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.EMAIL,
                                    deliveryMethod = null,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.AUTHY,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phone,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.WELNEMEX_OTP,
                                    deliveryMethod = defaultDeliveryMethod,
                                    email = enrolledAuthMethod.email,
                                    phoneNumber = enrolledAuthMethod.phoneNumber,
                                    nickname = null
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                            // In recovery, TOTP passes no delivery method, even if one was
                            // recognised.
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = enrolledAuthMethod.id.id,
                                    authMethod = AuthMethod.TOTP,
                                    deliveryMethod = null,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = enrolledAuthMethod.nickname
                                )
                            )
                        }
                        is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                            performSignInUpdate(
                                SignInModelStateUpdates.showRecoveryCodeVerification(
                                    defaultEnrollmentId = null,
                                    authMethod = AuthMethod.SYMANTEC_VIP,
                                    deliveryMethod = null,
                                    email = null,
                                    phoneNumber = null,
                                    nickname = null
                                )
                            )
                        }
                        // Reached when no entry matched, including phone or Authy defaults skipped
                        // for an unrecognised delivery method. In that case the list is non-empty,
                        // so the selection screen is shown.
                        null -> {
                            if (result.enrollments.enrolledAuthMethods.isEmpty()) {
                                performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(R.string.oops_something_went_wrong_please_contact_your_institution_for_help))
                            } else {
                                performSignInUpdate(SignInModelStateUpdates.showRecoveryCodeVerificationSelectionScreen())
                            }
                        }
                    }
                }
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> {
                    performSignInUpdate(SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                        R.string.your_session_has_timed_out_please_try_again_later))
                }
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure,
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo     -> {
                    performSignInUpdate(
                        SignInModelStateUpdates.showTwoFactorRetrieveEnrollmentsError(
                            R.string.oops_something_went_wrong_please_try_again_later
                        )
                    )
                }
                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> {
                    handleTwoFactorUnauthorizedUser()
                }
            }
        }
    }

    private fun showRecoveryPasswordReset(username: String) {
        performSignInUpdate(SignInModelStateUpdates.showRecoveryPasswordReset(username))
        // Password rules load after the reset screen for this username is shown.
        loadPasswordRules()
    }

    internal fun showAccountDormantError() {
        performSignInUpdate(SignInModelStateUpdates.showAccountDormantError())
    }

    internal fun showAccountLockedError() {
        performSignInUpdate(
            if (modelState.value.selfRecoveryEnabled) {
                SignInModelStateUpdates.showAccountLockedError()
            } else {
                SignInModelStateUpdates.showAccountLockedErrorWithCall()
            }
        )
    }

    internal fun showExistingUserMessage(localUserId: UUID) {
        // localUserId identifies the user already stored on this device that matched the lookup.
        performSignInUpdate(SignInModelStateUpdates.showExistingUserFound(localUserId))
    }

    private fun showCredentialsWithError(message: StringProvider) {
        // Returns to the credentials screen with the given message shown as its error.
        performSignInUpdate(SignInModelStateUpdates.showCredentialsWithError(message))
    }

}
