/*
 * Drives the settings screen where a user confirms a Symantec VIP security code for two-factor
 * enrollment. Typed input goes through setSecurityCode into viewState. onVerifyClicked sends the
 * code and the rememberDevice flag to the verification use case. Its callback clears loading, then
 * does one of four things: records the credential, shows an error dialog, sets an inline input
 * error, or fires a one-shot navigation event. The init block keeps the institution phone number
 * in state for the help dialog's call action. Factory supplies the shared dependencies and binds
 * the credential id for each screen.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.utils.DispatcherProvider
import org.joda.time.DateTime

/**
 * credentialId is stored with the enrollment record only after a successful verification.
 */
class SettingsTwoFactorSymantecVerificationViewModel(
    private val institutionUseCase: ObservePrimaryInstitutionUseCase,
    private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    private val dispatchers: DispatcherProvider,
    private val credentialId: SymantecCredentialId
) : ViewModel() {

    val navigation = NavigationLiveEvent()
    val navigateToSuccess = SingleLiveEvent<Unit>()
    val navigateToHighRisk = SingleLiveEvent<Unit>()
    /**
     * Emitted only from the help dialog's positive button, and only when the observed number is
     * non-empty.
     */
    val callInstitution = SingleLiveEvent<String>() // phone number
    val handleUnauthorizedError = SingleLiveEvent<Unit>()

    /**
     * Until the institution is observed, the state holds only empty strings, nulls and false
     * flags.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorSymantecVerificationViewState(null, "", null, false, false, "")
    )

    init {
        // Each institution emission replaces only the phone number and keeps the rest of the state
        // as it is.
        institutionUseCase.observe()
            .observeWithViewModel(this, dispatchers) { institution ->
                viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
            }
    }

    fun onVerifyClicked() {
        // When the state reports next as disabled, no request is sent and loading stays unchanged.
        if (!viewState.value.isNextEnabled) return
        viewState.update { it.copy(loading = true) }
        // Clears any error left from an earlier incorrect code, so it is not shown during the new
        // attempt.
        clearInputError()
        // The code and rememberDevice are read from the current state at click time. The trailing
        // false and null are fixed for this screen.
        verifyTwoFactorAuthUseCase.execute(
            SettingsTwoFactorVerificationUseCase.Params(
                VerifyAuthMethod.SYMANTEC_VIP,
                viewState.value.securityCode,
                viewState.value.rememberDevice,
                false,
                null
            )
        ) {
            // Loading is turned off before the branch, so every outcome, navigation included, ends
            // the spinner.
            viewState.update { it.copy(loading = false) }
            when (it) {
                is SettingsTwoFactorVerificationUseCase.Result.Success -> {
                    // The enrollment is saved with the current time as Joda's ISO-8601 string and
                    // marked true before the success event fires.
                    enrollmentsRepository.addSymantecCredential(
                        DateTime.now().toString(),
                        true,
                        credentialId
                    )
                    navigateToSuccess.call()
                }
                is SettingsTwoFactorVerificationUseCase.Result.GenericFailure -> {
                    // Tagged ERROR, so onDialogClicked dismisses it without calling anyone,
                    // whichever button is pressed.
                    viewState.update {
                        it.copy(
                            dialog = SettingsSymantecVerificationDialogType.ERROR to ConfirmationDialogViewState(
                                message = com.welnemex.android.auth.R.string.oops_something_went_wrong.asStringProvider(),
                                positiveButtonText = com.welnemex.android.auth.R.string.ok.asStringProvider(),
                            )
                        )
                    }
                }
                is SettingsTwoFactorVerificationUseCase.Result.DoSError -> {
                    viewState.update {
                        it.copy(
                            dialog = SettingsSymantecVerificationDialogType.ERROR to ConfirmationDialogViewState(
                                message = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider(),
                            )
                        )
                    }
                }
                is SettingsTwoFactorVerificationUseCase.Result.IncorrectCode -> {
                    // An incorrect code appears next to the input instead of in a dialog. The next
                    // keystroke or verify attempt clears it.
                    viewState.update {
                        it.copy(
                            inputError = R.string.incorrect_code_please_try_again
                        )
                    }
                }
                is SettingsTwoFactorVerificationUseCase.Result.NeedsHighRiskAuth -> {
                    navigateToHighRisk.call()
                }
                // Matched without "is" because UnauthorizedUser is a single object, not a class
                // with instances.
                SettingsTwoFactorVerificationUseCase.Result.UnauthorizedUser -> {
                    handleUnauthorizedError.call()
                }
            }
        }
    }

    fun setSecurityCode(securityCode: String) {
        // Any edit removes a shown input error before the new code is stored.
        clearInputError()
        viewState.update { it.copy(securityCode = securityCode) }
    }

    private fun clearInputError() {
        viewState.update {
            it.copy(inputError = null)
        }
    }

    // Help Dialog

    fun onHelpClicked() {
        viewState.update {
            it.copy(
                dialog = SettingsSymantecVerificationDialogType.HELP to ConfirmationDialogViewState(
                    title = R.string.need_help.asStringProvider(),
                    message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
                    positiveButtonText = R.string.call_now.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider(),
                )
            )
        }
    }

    fun onDialogClicked(type: DialogButton) {
        val dialogType = viewState.value.dialog?.first
        // Only the HELP dialog acts on its buttons. ERROR dialogs and a missing dialog fall
        // through to dismissal.
        if (dialogType == SettingsSymantecVerificationDialogType.HELP) {
            when (type) {
                DialogButton.POSITIVE -> {
                    // The number stays empty until the institution has been observed. Before then,
                    // "call now" only closes the dialog.
                    viewState.value.institutionPhoneNumber.takeIf { it.isNotEmpty() }?.let {
                        callInstitution.value = it
                    }
                }
                else -> {
                    // no op
                }
            }
        }
        // Runs for every button and dialog type, so the dialog always closes after a click.
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the use case's pending work so its callback does not update this ViewModel after
        // it is cleared.
        verifyTwoFactorAuthUseCase.clear()
    }

    /**
     * Holds the dependencies shared by every screen, so the only per-screen value, the credential
     * id, is supplied at creation time.
     */
    class Factory(
        private val institutionUseCase: ObservePrimaryInstitutionUseCase,
        private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
        private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(credentialId: SymantecCredentialId): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorSymantecVerificationViewModel(
                institutionUseCase,
                verifyTwoFactorAuthUseCase,
                enrollmentsRepository,
                dispatchers,
                credentialId
            )
        }
    }

}
