/*
 * Drives a screen where the user picks how two-factor enrollment codes are delivered (SMS, voice
 * call or Authy) and then submits the enrollment. All UI state sits in one immutable view state
 * inside a LiveData, and every handler replaces it with a copy. The state starts from the
 * constructor's email, phone and country code, and the primary institution's support number is
 * filled in later. onNextClicked sends the current state to the enrollment use case and turns each
 * result into navigation, a dialog, an error banner or a one-shot event. Dialog presses read the
 * stored dialog type before clearing it, so that type decides what a press does.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.utils.DispatcherProvider

class TwoFactorAuthyDeliveryMethodsViewModel(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollmentUseCase: TwoFactorEnrollmentAuthyUseCase,
    private val email: String,
    private val phoneNumber: String,
    private val countryCode: String,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with no method selected, no support number, no dialog, no banner and loading false;
     * the four nulls and the false are matched to the view state's fields by position.
     */
    val viewState = NonNullMutableLiveData(
        TwoFactorAuthyDeliveryMethodsViewState(
            email,
            phoneNumber,
            countryCode,
            null,
            null,
            null,
            null,
            false
        )
    )
    val navigation = NavigationLiveEvent()
    /**
     * Carries the support number to dial. It fires only when the help dialog's positive button is
     * pressed and the institution number has already arrived.
     */
    val callInstitution = SingleLiveEvent<String>()
    val navigateOnHighRiskError = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    /**
     * The subscription is tied to this view model's lifetime. Until the first emission,
     * institutionSupportPhoneNumber stays null and the help dialog's call button only closes the
     * dialog.
     */
    init {
        observePrimaryInstitutionUseCase.observe()
            .observeWithViewModel(this, dispatchers) { institution ->
                viewState.update { it.copy(institutionSupportPhoneNumber = institution.phoneNumber) }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // The enrollment use case is cleared here because the callback passed to it in
        // onNextClicked writes to this view model's state.
        enrollmentUseCase.clear()
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    /**
     * Each of the three selection handlers only overwrites selectedMethod, so the last tap wins
     * and onNextClicked submits it.
     */
    fun onTextClicked() {
        viewState.update {
            it.copy(selectedMethod = DeliveryMethod.SMS)
        }
    }

    fun onPhoneCallClicked() {
        viewState.update {
            it.copy(selectedMethod = DeliveryMethod.VOICE)
        }
    }

    fun onAuthyClicked() {
        viewState.update {
            it.copy(selectedMethod = DeliveryMethod.AUTHY)
        }
    }

    /**
     * The CONTACT_FI tag tells onDialogClicked that a positive press means calling the
     * institution. userRequiredToPressButton is set on this dialog.
     */
    fun onHelpClicked() {
        viewState.update {
            it.copy(
                dialog = TwoFactorAuthyMethodDialogType.CONTACT_FI to ConfirmationDialogViewState(
                    userRequiredToPressButton = true,
                    title = asStringProvider(R.string.need_help),
                    message = asStringProvider(R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help),
                    positiveButtonText = asStringProvider(R.string.call_now),
                    negativeButtonText = asStringProvider(R.string.cancel)
                )
            )
        }
    }

    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // The action depends on which dialog is showing. For example, POSITIVE on
                // NEEDS_HIGH_RISK_AUTH fires navigateOnHighRiskError, while POSITIVE on DISMISS
                // falls into else and only closes the dialog.
                when (viewState.value.dialog?.first) {
                    TwoFactorAuthyMethodDialogType.CONTACT_FI -> viewState.value.institutionSupportPhoneNumber?.let {
                        callInstitution.value = it
                    }
                    TwoFactorAuthyMethodDialogType.NEEDS_HIGH_RISK_AUTH -> navigateOnHighRiskError.call()
                    else -> {}
                }
            }
            DialogButton.NEGATIVE, DialogButton.NEUTRAL -> {}
        }
        // This runs after the when for every button, so the dialog type is read before the dialog
        // is cleared.
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    fun onNextClicked() {
        // Removes any banner left from an earlier attempt before loading is set for the new
        // request.
        onErrorAcknowledged()
        viewState.update { it.copy(loading = true) }
        // A method must be selected first. With none, the elvis throws IllegalStateException while
        // Params is being built, after loading has already been set to true.
        enrollmentUseCase.execute(
            input = TwoFactorEnrollmentAuthyUseCase.Params(
                email = viewState.value.email,
                phoneNumber = viewState.value.phoneNumber,
                countryCode = viewState.value.countryCode,
                deliveryMethod = viewState.value.selectedMethod
                    ?: throw IllegalStateException("We cannot continue without a delivery method")
            )
        ) { result ->
            viewState.update { it.copy(loading = false) }
            // loading is reset before each branch. Success navigates, AuthyError and
            // HighRiskAuthError open dialogs, three results set a banner, and UnauthorizedUser
            // fires a one-shot event.
            when (result) {
                is TwoFactorEnrollmentAuthyUseCase.Result.Success -> {
                    // The verification screen gets the selected method, the state's
                    // displayPhoneNumber and the constructor email, with entry point ENROLLMENT.
                    navigation.navigate(
                        NavDslDirection(
                            TwoFactorDestinations.TwoFactorAuthyMethodSelection.toVerificationScreen,
                            TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                                null,
                                verificationType = VerificationType.AUTHY,
                                deliveryMethod = viewState.value.selectedMethod,
                                email = email,
                                phone = viewState.value.displayPhoneNumber,
                                entryPoint = TwoFactorEntryPoint.ENROLLMENT
                            )
                        )
                    )
                }
                is TwoFactorEnrollmentAuthyUseCase.Result.AuthyError -> {
                    // The server messages are joined one per line, so ["Invalid phone", "Try
                    // again"] shows as two lines. The DISMISS type means OK just closes the
                    // dialog.
                    viewState.update {
                        it.copy(
                            dialog = TwoFactorAuthyMethodDialogType.DISMISS to ConfirmationDialogViewState(
                                message = asStringProvider(result.messages.joinToString("\n")),
                                positiveButtonText = asStringProvider(R.string.ok)
                            )
                        )
                    }
                }
                // These three cases differ only in the banner string. The banner stays until
                // onErrorAcknowledged or the next onNextClicked clears it.
                TwoFactorEnrollmentAuthyUseCase.Result.GenericFailure -> {
                    viewState.update {
                        it.copy(
                            showErrorBanner = R.string.oops_something_went_wrong
                        )
                    }
                }
                TwoFactorEnrollmentAuthyUseCase.Result.DoSError -> {
                    viewState.update {
                        it.copy(
                            showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
                        )
                    }
                }
                TwoFactorEnrollmentAuthyUseCase.Result.UnableToEnroll -> {
                    viewState.update {
                        it.copy(
                            showErrorBanner = R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time
                        )
                    }
                }
                TwoFactorEnrollmentAuthyUseCase.Result.UnauthorizedUser -> {
                    navigateToUnauthorizedUser.call()
                }
                // The dialog's OK reaches onDialogClicked, which sees NEEDS_HIGH_RISK_AUTH and
                // fires navigateOnHighRiskError.
                TwoFactorEnrollmentAuthyUseCase.Result.HighRiskAuthError -> {
                    viewState.update {
                        it.copy(
                            dialog = TwoFactorAuthyMethodDialogType.NEEDS_HIGH_RISK_AUTH to ConfirmationDialogViewState(
                                userRequiredToPressButton = true,
                                message = asStringProvider(R.string.enrollment_timeout_error_message),
                                positiveButtonText = asStringProvider(R.string.ok),
                            )
                        )
                    }
                }
            }
        }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    /**
     * Holds the dependencies that are shared across screens. create binds the per-screen email,
     * phone and country code into a ViewModelProvider.Factory that builds this view model.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollmentUseCase: TwoFactorEnrollmentAuthyUseCase,
        private val dispatchers: DispatcherProvider,
    ) {

        fun create(
            email: String,
            phoneNumber: String,
            countryCode: String,
        ): ViewModelProvider.Factory = viewModelFactory {
            TwoFactorAuthyDeliveryMethodsViewModel(
                observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                enrollmentUseCase = enrollmentUseCase,
                email = email,
                phoneNumber = phoneNumber,
                countryCode = countryCode,
                dispatchers = dispatchers
            )
        }
    }
}
