/*
 * Runs the first step of two-factor enrollment when the user taps "get started". It fetches the
 * user's enrollment options through the use case and turns the result into one of three outputs: a
 * view-state update (loading flag or error banner), a navigation event, or a one-shot
 * unauthorized-user event. A screen with one supported method that is not TOTP goes straight to
 * that method's enrollment. TOTP alone, or several methods, leads to the method-picker screen.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.utils.execute

class TwoFactorIntroViewModel(
    private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
) : ViewModel() {

    /**
     * Starts idle with no banner; every later change goes through applyUpdate with a copy, so
     * fields not named in the copy keep their values.
     */
    val viewState = NonNullMutableLiveData(
        TwoFactorIntroViewState(
            loading = false,
            showErrorBanner = null,
        )
    )

    val navigation = NavigationLiveEvent()

    /**
     * This is separate from navigation and has no payload, so the observing screen decides how to
     * handle an unauthorized session.
     */
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    override fun onCleared() {
        super.onCleared()
        // Calls the use case's clear when the ViewModel is discarded, so the use case's lifetime
        // matches this ViewModel's.
        getEnrollmentsUseCase.clear()
    }

    fun getStartedClicked() {
        viewState.applyUpdate { copy(loading = true) }
        // Clears any banner left from an earlier failed attempt, so a retry does not show the old
        // error while it loads.
        onErrorAcknowledged()
        // The callback turns loading off before branching, so every result, including
        // UnauthorizedUser, removes the spinner.
        getEnrollmentsUseCase.execute { result ->
            viewState.applyUpdate { copy(loading = false) }
            if (result is GetTwoFactorEnrollmentsUseCase.Result.Success) {
                val enrollments = result.enrollments
                val defaultAuthMethod = enrollments.supportedMethods.first().authMethod
                // Example: [EMAIL] opens email enrollment, [TOTP] opens the picker, and [EMAIL,
                // TOTP] opens the picker with both methods.
                if (enrollments.supportedMethods.size == 1 && defaultAuthMethod != AuthMethod.TOTP) {
                    // A single method outside the four listed cases falls to the empty else branch
                    // and produces no navigation.
                    when (defaultAuthMethod) {
                        AuthMethod.WELNEMEX_OTP -> navigation.navigate(
                            NavDslDirection(
                                TwoFactorDestinations.TwoFactorIntro.toPhoneEnrollment,
                                TwoFactorDestinations.TwoFactorPhoneEnrollment.Args,
                            )
                        )

                        AuthMethod.EMAIL -> navigation.navigate(
                            NavDslDirection(
                                TwoFactorDestinations.TwoFactorIntro.toEmailEnrollment,
                                TwoFactorDestinations.TwoFactorEmailEnrollment.Args,
                            )
                        )

                        AuthMethod.SYMANTEC_VIP -> navigation.navigate(
                            NavDslDirection(
                                TwoFactorDestinations.TwoFactorIntro.toSymantecEnrollment,
                                TwoFactorDestinations.TwoFactorSymantecEnrollment.Args,
                            )
                        )

                        AuthMethod.AUTHY -> navigation.navigate(
                            NavDslDirection(
                                TwoFactorDestinations.TwoFactorIntro.toAuthyEnrollment,
                                TwoFactorDestinations.TwoFactorAuthyEnrollment.Args,
                            )
                        )

                        else -> {}
                    }
                } else {
                    // Multiple supported methods, or only TOTP supported
                    navigation.navigate(
                        NavDslDirection(
                            TwoFactorDestinations.TwoFactorIntro.toTwoFactorMethodScreen,
                            TwoFactorDestinations.TwoFactorMethodScreen.Args(
                                enrollments.supportedMethods.map { it.authMethod },
                            ),
                        )
                    )
                }
            } else if (result == GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo
                || result == GetTwoFactorEnrollmentsUseCase.Result.GenericFailure
            ) {
                // NoEnrolledInfo and GenericFailure show the same retry message.
                viewState.applyUpdate {
                    copy(
                        showErrorBanner = R.string.oops_something_went_wrong_please_try_again
                    )
                }
            } else if (result == GetTwoFactorEnrollmentsUseCase.Result.DoSError) {
                viewState.applyUpdate {
                    copy(
                        showErrorBanner = R.string.your_session_has_timed_out_please_try_again_later
                    )
                }
            } else if (result == GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser) {
                navigateToUnauthorizedUser.call()
            }
        }
    }

    /**
     * Also called from getStartedClicked, so the screen and each new attempt both dismiss the
     * banner.
     */
    fun onErrorAcknowledged() {
        viewState.applyUpdate { copy(showErrorBanner = null) }
    }

    class Factory(
        private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    ) {
        /**
         * Keeps the injected use case and passes it to each ViewModel this factory builds.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            TwoFactorIntroViewModel(
                getEnrollmentsUseCase = getEnrollmentsUseCase,
            )
        }
    }
}
