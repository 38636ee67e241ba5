/*
 * Runs a screen where the user confirms an external authenticator enrollment by typing a TOTP
 * code. Typing updates a single view state held in live data. Verifying sends that code to the
 * verification use case, whose callback turns each result into either a state change (a dialog or
 * an inline error) or a one-shot event the screen observes. On success the enrollment is added to
 * the repository before the success event fires, and the use case is cleared when this view model
 * is cleared.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.settings.R
import org.joda.time.DateTime

@Suppress("LongParameterList")
class SettingsTwoFactorExternalAuthenticatorViewModel(
    private val verifyAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    private val authenticationCode: String?,
    private val enrollmentId: String,
    private val nickname: String,
) : ViewModel() {
    /**
     * The state starts with an empty code, no dialog, no error and no loading; authenticationCode
     * is copied in unchanged from the constructor.
     */
    val viewState =
        NonNullMutableLiveData(
            SettingsTwoFactorAuthenticatorViewState(
                verificationCode = "",
                authenticationCode = authenticationCode,
                dialog = null,
                inputError = null,
                isLoading = false,
            ),
        )
    /**
     * These events carry no payload; each call tells the screen to move to success, to high-risk
     * authentication, or to handle an authentication failure.
     */
    val navigateToSuccess = SingleLiveEvent<Unit>()
    val navigateToHighRisk = SingleLiveEvent<Unit>()
    val handleAuthenticationError = SingleLiveEvent<Unit>()

    override fun onCleared() {
        super.onCleared()
        // Clearing the use case here ties its work to this view model's lifetime.
        verifyAuthUseCase.clear()
    }

    fun updateVerificationCode(verificationCode: String) {
        viewState.applyUpdate {
            copy(verificationCode = verificationCode)
        }
        // Any edit removes an earlier "incorrect code" error, so the old message does not stay
        // under new input.
        clearInputError()
    }

    fun onVerifyClicked() {
        // When the state's isVerifyEnabled is false, the click does nothing: loading is not set
        // and no request is sent.
        if (!viewState.value.isVerifyEnabled) return
        viewState.applyUpdate {
            copy(isLoading = true)
        }
        clearInputError()
        // The request is always TOTP, reads the code from the current state, and neither remembers
        // the device nor changes the default method.
        verifyAuthUseCase.execute(
            SettingsTwoFactorVerificationUseCase.Params(
                verifyAuthMethod = VerifyAuthMethod.TOTP,
                answer = viewState.value.verificationCode,
                rememberDevice = false,
                setAsDefaultAuthMethod = false,
                defaultDeliveryMethod = null,
            ),
        ) { result ->
            viewState.applyUpdate { copy(isLoading = false) }
            // Loading is turned off before the branch, so every result, including those that only
            // navigate, leaves the screen out of the loading state.
            when (result) {
                is SettingsTwoFactorVerificationUseCase.Result.Success -> {
                    // The local record is marked confirmed and uses the id and nickname given at
                    // construction, with the current time as a string for createdOn.
                    enrollmentsRepository.addEnrolledMethod(
                        TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment(
                            id = EnrollmentId(enrollmentId),
                            createdOn = DateTime.now().toString(),
                            confirmed = true,
                            nickname = nickname,
                        ),
                    )
                    // Navigation happens only after addEnrolledMethod has returned.
                    navigateToSuccess.call()
                }
                // Both failure results show a dialog with an OK button, which stays in the state
                // until onDialogClicked or onDialogCancelled clears it.
                SettingsTwoFactorVerificationUseCase.Result.GenericFailure -> {
                    viewState.applyUpdate {
                        copy(
                            dialog =
                                ConfirmationDialogViewState(
                                    message =
                                        R.string.oops_something_went_wrong.asStringProvider(),
                                    positiveButtonText = R.string.ok.asStringProvider(),
                                ),
                        )
                    }
                }
                SettingsTwoFactorVerificationUseCase.Result.DoSError -> {
                    viewState.applyUpdate {
                        copy(
                            dialog =
                                ConfirmationDialogViewState(
                                    message =
                                        R.string
                                            .you_have_made_too_many_attempts_to_enroll_please_try_again_later
                                            .asStringProvider(),
                                    positiveButtonText = R.string.ok.asStringProvider(),
                                ),
                        )
                    }
                }
                // A wrong code is shown inline rather than in a dialog, and the next edit or
                // verify clears it.
                SettingsTwoFactorVerificationUseCase.Result.IncorrectCode -> {
                    viewState.applyUpdate {
                        copy(
                            inputError = R.string.incorrect_code_please_try_again,
                        )
                    }
                }
                // This result and the one below change no state beyond loading; the screen acts on
                // the event alone.
                SettingsTwoFactorVerificationUseCase.Result.NeedsHighRiskAuth -> {
                    navigateToHighRisk.call()
                }
                SettingsTwoFactorVerificationUseCase.Result.UnauthorizedUser -> {
                    handleAuthenticationError.call()
                }
            }
        }
    }

    fun onDialogClicked() {
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Clicking and cancelling both just remove the dialog from the state.
     */
    private fun dismissDialog() {
        viewState.applyUpdate {
            copy(dialog = null)
        }
    }

    private fun clearInputError() {
        viewState.applyUpdate {
            copy(inputError = null)
        }
    }

    /**
     * Holds the shared dependencies; create adds the per-screen values, and its verificationCode
     * argument becomes the view model's authenticationCode.
     */
    class Factory(
        private val verifyAuthUseCase: SettingsTwoFactorVerificationUseCase,
        private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    ) {
        fun create(
            verificationCode: String?,
            enrollmentId: String,
            nickname: String,
        ): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorExternalAuthenticatorViewModel(
                verifyAuthUseCase,
                enrollmentsRepository,
                verificationCode,
                enrollmentId,
                nickname,
            )
        }
    }
}
