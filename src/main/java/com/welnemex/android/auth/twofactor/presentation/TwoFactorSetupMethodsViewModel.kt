/*
 * Drives the screen where a user picks a second-factor method to enroll. The voice/text, email,
 * Authy and Symantec handlers only emit a navigation event to that method's enrollment screen. The
 * authenticator-app choice first runs an external-app enrollment use case and maps its result to
 * navigation, an error banner or a confirmation dialog. All UI state sits in one
 * TwoFactorMethodViewState in viewState, and each dialog is stored with its
 * TwoFactorMethodDialogType so a later button press can be routed by type.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorAuthenticatorAppVerification
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorAuthyEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorEmailEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorMethodScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorPhoneEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorSymantecEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.auth.twofactor.presentation.TwoFactorMethodDialogType.NEEDS_HIGH_RISK
import com.welnemex.android.auth.twofactor.presentation.TwoFactorMethodDialogType.UNAUTHORIZED_USER
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase.Result

class TwoFactorSetupMethodsViewModel(
    private val externalAppEnrollmentUseCase: TwoFactorEnrollmentExternalAppUseCase,
    authMethods: List<AuthMethod>,
) : ViewModel() {
    companion object {
        /**
         * The same nickname is sent to the use case and passed to the verification screen, so both
         * steps see one value.
         */
        private const val DEFAULT_NICKNAME = "Default Authenticator App"
    }

    /**
     * The other three fields start null, null and false; every later change goes through update
     * with copy, so untouched fields keep their values.
     */
    val viewState =
        NonNullMutableLiveData(TwoFactorMethodViewState(authMethods, null, null, false))
    val navigation = NavigationLiveEvent()
    /**
     * Fired only from onDialogClicked, after a positive press on the matching dialog.
     */
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    override fun onCleared() {
        super.onCleared()
        externalAppEnrollmentUseCase.clear()
    }

    /**
     * These four handlers change no view state; each pairs a direction from TwoFactorMethodScreen
     * with the target screen's Args.
     */
    fun onVoiceTextClicked() =
        navigation.navigate(
            directions =
                NavDslDirection(
                    TwoFactorMethodScreen.toVoiceTextEnrollment,
                    TwoFactorPhoneEnrollment.Args,
                ),
        )

    fun onEmailClicked() =
        navigation.navigate(
            directions =
                NavDslDirection(
                    TwoFactorMethodScreen.toEmailEnrollment,
                    TwoFactorEmailEnrollment.Args,
                ),
        )

    fun onAuthyClicked() =
        navigation.navigate(
            directions =
                NavDslDirection(
                    TwoFactorMethodScreen.toAuthyEnrollment,
                    TwoFactorAuthyEnrollment.Args,
                ),
        )

    fun onSymantecVipClicked() =
        navigation.navigate(
            directions =
                NavDslDirection(
                    TwoFactorMethodScreen.toSymantecEnrollment,
                    TwoFactorSymantecEnrollment.Args,
                ),
        )

    /**
     * Order matters: loading is set, any earlier error banner is cleared, and only then does the
     * use case start. The callback resets loading before branching, so every result type ends with
     * authenticatorLoading false.
     */
    fun onAuthenticatorClicked() =
        viewState.update { it.copy(authenticatorLoading = true) }.also { onErrorAcknowledged() }.let {
            externalAppEnrollmentUseCase.execute(
                TwoFactorEnrollmentExternalAppUseCase.Params(DEFAULT_NICKNAME),
            ) { result ->
                viewState.update { it.copy(authenticatorLoading = false) }
                // On Success, the code from the result plus the fixed nickname, symantecAuth false
                // and the ENROLLMENT entry point go to the verification screen.
                when (result) {
                    is Result.Success ->
                        navigation.navigate(
                            NavDslDirection(
                                TwoFactorMethodScreen.toExternalAuthenticatorEnrollment,
                                TwoFactorAuthenticatorAppVerification.Args(
                                    authenticationCode =
                                        result.authenticationCode,
                                    nickname = DEFAULT_NICKNAME,
                                    symantecAuth = false,
                                    entryPoint = TwoFactorEntryPoint.ENROLLMENT,
                                ),
                            ),
                        )

                    // The banner holds a string resource id and stays until onErrorAcknowledged
                    // runs or the user taps the authenticator option again.
                    Result.GenericFailure ->
                        viewState.update {
                            it.copy(
                                showErrorBanner =
                                    R.string.oops_something_went_wrong_please_try_again,
                            )
                        }

                    Result.DoSError ->
                        viewState.update {
                            it.copy(
                                showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later,
                            )
                        }

                    // Tagging the dialog with NEEDS_HIGH_RISK is what lets onDialogClicked send a
                    // positive press to navigateToHighRiskAuth.
                    Result.HighRiskError ->
                        viewState.update {
                            it.copy(
                                dialog =
                                    NEEDS_HIGH_RISK to
                                        ConfirmationDialogViewState(
                                            userRequiredToPressButton = true,
                                            message =
                                                R.string.your_session_has_timed_out_please_try_again_later.asStringProvider(),
                                            positiveButtonText = R.string.ok.asStringProvider(),
                                        ),
                            )
                        }

                    // Same shape as the high-risk dialog, but the UNAUTHORIZED_USER tag routes a
                    // positive press to navigateToUnauthorizedUser.
                    Result.UnauthorizedUser ->
                        viewState.update {
                            it.copy(
                                dialog =
                                    UNAUTHORIZED_USER to
                                        ConfirmationDialogViewState(
                                            userRequiredToPressButton = true,
                                            message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                                            positiveButtonText = R.string.ok.asStringProvider(),
                                        ),
                            )
                        }
                }
            }
        }

    /**
     * Any button press closes the dialog, but only POSITIVE triggers a follow-up event. For
     * example, with dialog = UNAUTHORIZED_USER paired with its content, POSITIVE fires
     * navigateToUnauthorizedUser and then clears the dialog, while a non-positive button only
     * clears it.
     */
    fun onDialogClicked(type: DialogButton) {
        if (type == DialogButton.POSITIVE) {
            // A press with no dialog showing finds null here and falls through to the empty
            // branch.
            when (viewState.value.dialog?.first) {
                NEEDS_HIGH_RISK -> navigateToHighRiskAuth.call()
                UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
                else -> {}
            }
        }
        // This must run after the lookup above, because dismissing sets dialog to null and would
        // erase the type used for routing.
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    /**
     * Every ViewModel built by this factory gets the same use case instance, while the method list
     * is supplied per create call.
     */
    class Factory(
        private val externalAppEnrollmentUseCase: TwoFactorEnrollmentExternalAppUseCase,
    ) {
        fun create(authMethods: List<AuthMethod>): ViewModelProvider.Factory =
            viewModelFactory { TwoFactorSetupMethodsViewModel(externalAppEnrollmentUseCase, authMethods) }
    }
}
