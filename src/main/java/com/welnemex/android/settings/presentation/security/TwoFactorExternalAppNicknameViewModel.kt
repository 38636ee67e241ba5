/*
 * Runs the nickname step of external-app two-factor enrollment. The view feeds the nickname in
 * through setNickname. onNextClicked then submits it through the use case, whose callback
 * navigates to app verification, shows an error dialog or fires a one-shot event. All screen state
 * lives in one LiveData that is changed only by copying the current value.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations

class TwoFactorExternalAppNicknameViewModel(
    private val externalAppUseCase: TwoFactorEnrollmentExternalAppUseCase,
) : ViewModel() {
    /**
     * The nickname starts as null, so setNickname has to run before onNextClicked.
     */
    val viewState: NonNullMutableLiveData<TwoFactorExternalAppNicknameViewState> =
        NonNullMutableLiveData(
            TwoFactorExternalAppNicknameViewState(
                nickname = null,
                loading = false,
                dialog = null,
            ),
        )

    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    fun setNickname(nickname: String) {
        viewState.update { it.copy(nickname = nickname) }
    }

    fun onNextClicked() {
        viewState.update { it.copy(loading = true) }

        // This throws IllegalStateException when no nickname has been set. By then loading has
        // already been switched to true.
        val name = checkNotNull(viewState.value.nickname) {
            "Nickname must not be null in order to call submit"
        }
        externalAppUseCase.execute(
            TwoFactorEnrollmentExternalAppUseCase.Params(
                nickname = name,
            ),
        ) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is TwoFactorEnrollmentExternalAppUseCase.Result.Success -> {
                    // The verification screen gets the enrollment id, the submitted nickname and
                    // the returned authentication code.
                    navigation.navigate(
                        NavDslDirection(
                            SettingsDestinations.TwoFactorAppNickname.toAppVerification,
                            SettingsDestinations.TwoFactorExternalAppVerification.Args(
                                result.enrollment.id.id,
                                name,
                                result.authenticationCode,
                            ),
                        ),
                    )
                }

                // Generic failures and DoS failures both show an OK-only dialog. They differ only
                // in the message.
                TwoFactorEnrollmentExternalAppUseCase.Result.GenericFailure -> {
                    val confirmationDialogViewState = ConfirmationDialogViewState(
                        message = R.string.oops_something_went_wrong_on_our_end_please_try_again_later.asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider(),
                    )
                    viewState.update {
                        it.copy(dialog = confirmationDialogViewState)
                    }
                }

                TwoFactorEnrollmentExternalAppUseCase.Result.DoSError -> {
                    val confirmationDialogViewState = ConfirmationDialogViewState(
                        message = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider(),
                    )
                    viewState.update {
                        it.copy(dialog = confirmationDialogViewState)
                    }
                }

                // These are SingleLiveEvent calls, so each redirect is delivered once rather than
                // replayed when the view is recreated.
                TwoFactorEnrollmentExternalAppUseCase.Result.HighRiskError -> navigateToHighRiskAuth.call()
                TwoFactorEnrollmentExternalAppUseCase.Result.UnauthorizedUser -> navigateToUserUnauthorized.call()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The use case is cleared together with the ViewModel.
        externalAppUseCase.clear()
    }

    fun onDialogClicked() {
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Clicking the dialog and cancelling it both close it by setting dialog to null.
     */
    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Holds the use case so that create() can build the ViewModel through viewModelFactory.
     */
    class Factory(
        private val externalAppUseCase: TwoFactorEnrollmentExternalAppUseCase,
    ) {
        fun create() = viewModelFactory {
            TwoFactorExternalAppNicknameViewModel(externalAppUseCase)
        }
    }
}
