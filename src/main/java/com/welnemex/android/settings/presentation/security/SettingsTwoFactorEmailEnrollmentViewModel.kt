/*
 * Runs a settings screen where the user enrolls an email address as a second sign-in factor. All
 * screen data lives in one immutable view state held in a LiveData, and every change replaces it
 * with a modified copy: the typed email, the institution phone number, an optional tagged dialog
 * and a loading flag. Pressing next sends the email to the enrollment use case, whose result leads
 * to navigation to the verification screen, an error dialog, or a one-shot event. A help dialog
 * can turn its positive button into a call event carrying the institution's number. The nested
 * factory builds the view model from the same three dependencies.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.settings.R as SettingsR

class SettingsTwoFactorEmailEnrollmentViewModel(
    val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
    val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Each dialog is paired with a type tag, so that a button press can be handled according to
     * which dialog is showing.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorEmailEnrollmentViewState(null, "", null, false)
    )

    /**
     * Carries the phone number to dial. It fires only from the help dialog's positive button and
     * only when a number is known.
     */
    val callInstitution = SingleLiveEvent<String>()

    val navigation = NavigationLiveEvent()
    /**
     * These two events are fired for the high-risk and unauthorized results, which skip the dialog
     * and leave navigation to the observer.
     */
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnAuthenticatedUser = SingleLiveEvent<Unit>()

    init {
        // The phone number is filled from the primary institution. Until the first emission it
        // stays empty and "call now" only dismisses the help dialog.
        observePrimaryInstitutionUseCase
            .observe()
            .observeWithViewModel(this, dispatchers) { institution ->
                viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
            }
    }

    fun setEmail(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onNextClicked() {
        viewState.update { it.copy(loading = true) }
        // setEmail must have run first, because the email is read with a non-null assertion.
        // Loading is turned on before the call and turned off first inside the callback, so every
        // result branch leaves the spinner hidden.
        enrollEmailUseCase.execute(viewState.value.email!!) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is TwoFactorEnrollEmailAuthUseCase.Result.Success -> {
                    // The verification screen gets the enrollment id and the email from the
                    // result, not from the view state. The phone, country code and delivery method
                    // stay null because the verification type is EMAIL.
                    navigation.navigate(
                        NavDslDirection(
                            actionId = SettingsDestinations.TwoFactorEmailEnrollment.toVerificationScreen,
                            args = SettingsDestinations.TwoFactorVerificationScreen.Args(
                                enrollmentId = result.enrollmentId.id,
                                verificationType = VerificationType.EMAIL,
                                deliveryMethod = null,
                                email = result.email,
                                phone = null,
                                countryCode = null,
                            )
                        )
                    )
                }
                // All three failure results are tagged ERROR and differ only in their message.
                // With this tag, onDialogClicked only dismisses the dialog.
                TwoFactorEnrollEmailAuthUseCase.Result.GenericFailure -> viewState.update {
                    it.copy(
                        dialog = SettingsEmailEnrollmentDialogType.ERROR to ConfirmationDialogViewState(
                            message = SettingsR.string.oops_something_went_wrong_on_our_end_please_try_again_later.asStringProvider(),
                            positiveButtonText = SettingsR.string.ok.asStringProvider(),
                        )
                    )
                }
                TwoFactorEnrollEmailAuthUseCase.Result.DoSError -> viewState.update {
                    it.copy(
                        dialog = SettingsEmailEnrollmentDialogType.ERROR to ConfirmationDialogViewState(
                            message = SettingsR.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                            positiveButtonText = SettingsR.string.ok.asStringProvider(),
                        )
                    )
                }
                TwoFactorEnrollEmailAuthUseCase.Result.InvalidEmail -> viewState.update {
                    it.copy(
                        dialog = SettingsEmailEnrollmentDialogType.ERROR to ConfirmationDialogViewState(
                            message = SettingsR.string.please_provide_a_valid_email_address.asStringProvider(),
                            positiveButtonText = SettingsR.string.ok.asStringProvider(),
                        )
                    )
                }
                // These two results change nothing in the view state, and the loading flag was
                // already cleared above.
                TwoFactorEnrollEmailAuthUseCase.Result.HighRiskError -> navigateToHighRiskAuth.call()
                TwoFactorEnrollEmailAuthUseCase.Result.UnauthorizedUser -> navigateToUnAuthenticatedUser.call()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the use case when the view model is destroyed, which covers an enrollment call
        // that is still in progress.
        enrollEmailUseCase.clear()
    }

    // region help dialog
    fun onHelpClicked() {
        // The HELP tag is the only one that onDialogClicked treats as able to start a call.
        viewState.update {
            it.copy(
                dialog = SettingsEmailEnrollmentDialogType.HELP to
                        ConfirmationDialogViewState(
                            title = R.string.need_help.asStringProvider(),
                            message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
                            positiveButtonText = R.string.call_now.asStringProvider(),
                            negativeButtonText = R.string.cancel.asStringProvider(),
                        )
            )
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // All three conditions must hold. For example, pressing POSITIVE on an ERROR dialog,
        // pressing NEGATIVE on HELP, or pressing POSITIVE on HELP while the number is still empty
        // only closes the dialog.
        if (viewState.value.dialog?.first == SettingsEmailEnrollmentDialogType.HELP &&
            type == DialogButton.POSITIVE &&
            viewState.value.institutionPhoneNumber.isNotEmpty()
        ) {
            callInstitution.value = viewState.value.institutionPhoneNumber
        }
        // Runs for every button and every dialog type, so a press always closes the current
        // dialog.
        dismissDialog()
    }

    fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }
    // endregion

    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        /**
         * The lambda passes the stored dependencies into a new view model each time the provider
         * asks for one.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorEmailEnrollmentViewModel(
                observePrimaryInstitutionUseCase,
                enrollEmailUseCase,
                dispatchers
            )
        }
    }
}
