/*
 * Drives the screen where a user enters a phone number to enroll it as a second factor. All screen
 * data is one immutable view state held in viewState, and each user action replaces it with an
 * updated copy. The primary institution's phone number streams in from init. Next sends the stored
 * country code and sanitized number to the enroll use case, whose result either navigates to
 * verification, fires a one-shot event or opens an ERROR dialog. Dialog buttons check which dialog
 * is open, may emit the institution number to dial, and then always clear the dialog.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R as AuthR
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.StringUtil

class SettingsTwoFactorPhoneEnrollmentViewModel(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Starts with country code "1", an empty number and no delivery method. The dialog field pairs
     * a dialog type with its content so onDialogClicked can tell which dialog a button belongs to.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorPhoneEnrollmentViewState(
            dialog = null,
            countryCode = "1",
            phoneNumber = "",
            institutionPhoneNumber = "",
            deliveryMethod = null,
            submitting = false
        )
    )
    /**
     * Carries the institution phone number to dial, and is emitted only from the help dialog's
     * positive button.
     */
    val callInstitution = SingleLiveEvent<String>()
    val navigation = NavigationLiveEvent()
    /**
     * These two one-shot events cover results that leave the screen without going through
     * navigation.
     */
    val navigateToHighRisk = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    init {
        // The institution number is replaced on each emission of the primary institution. Until
        // the first emission it stays empty, so the help dialog's call button emits nothing.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    fun onCountryCodeEntered(countryCode: String) {
        viewState.update { it.copy(countryCode = countryCode) }
    }

    fun onPhoneEntered(phoneNumber: String) {
        // Only the sanitized form is kept, and that form is what onNextClicked sends. The raw text
        // typed by the user is not stored.
        viewState.update { it.copy(phoneNumber = StringUtil.sanitizeUSPhoneNumber(phoneNumber)) }
    }

    fun onPhoneCallClicked() {
        // The delivery method is not part of the enrollment params; it is only forwarded to the
        // verification screen args. If neither this nor onTextClicked was tapped, null is
        // forwarded.
        viewState.update { it.copy(deliveryMethod = DeliveryMethod.VOICE) }
    }

    fun onTextClicked() {
        viewState.update { it.copy(deliveryMethod = DeliveryMethod.SMS) }
    }

    fun onNextClicked() {
        // submitting is reset in the result block before any branch runs, so each outcome leaves
        // the screen out of the loading state.
        viewState.update { it.copy(submitting = true) }

        // Params are read from the state at the moment Next is tapped. For example, country code
        // "1" and a sanitized number are sent as they stand, with no further checks here.
        enrollPhoneUseCase.execute(
            input = TwoFactorEnrollPhoneAuthUseCase.Params(viewState.value.phoneNumber, viewState.value.countryCode),
            observer = {
                viewState.update { it.copy(submitting = false) }

                when (it) {
                    is TwoFactorEnrollPhoneAuthUseCase.Result.Success -> navigation.navigate(
                        NavDslDirection(
                            SettingsDestinations.TwoFactorPhoneEnrollment.toVerification,
                            SettingsDestinations.TwoFactorVerificationScreen.Args(
                                it.enrollmentId.id,
                                VerificationType.PHONE,
                                viewState.value.deliveryMethod,
                                null,
                                viewState.value.displayPhoneNumber,
                                viewState.value.countryCode
                            )
                        )
                    )
                    // Every failure result maps to an ERROR dialog with a single OK button; only
                    // the message differs between them.
                    TwoFactorEnrollPhoneAuthUseCase.Result.GenericFailure -> showErrorDialog(
                        message = R.string.oops_something_went_wrong_on_our_end_please_try_again_later.asStringProvider(),
                        positiveButtonText = R.string.ok
                    )
                    TwoFactorEnrollPhoneAuthUseCase.Result.DoSError -> showErrorDialog(
                        message = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                        positiveButtonText = R.string.ok
                    )
                    TwoFactorEnrollPhoneAuthUseCase.Result.InvalidPhoneNumber -> showErrorDialog(
                        message = R.string.please_provide_a_valid_phone_number.asStringProvider(),
                        positiveButtonText = R.string.ok
                    )
                    TwoFactorEnrollPhoneAuthUseCase.Result.UnableToEnroll -> showErrorDialog(
                        message = R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time.asStringProvider(),
                        positiveButtonText = R.string.ok
                    )
                    // High-risk and unauthorized results show no dialog and leave the screen
                    // through their own events.
                    TwoFactorEnrollPhoneAuthUseCase.Result.NeedsHighRisk -> navigateToHighRisk.call()
                    TwoFactorEnrollPhoneAuthUseCase.Result.UnauthorizedUser -> navigateToUnauthorizedUser.call()
                }
            }
        )
    }

    /**
     * No title or negative button is set here, unlike the help dialog.
     */
    private fun showErrorDialog(message: StringProvider, positiveButtonText: Int) {
        viewState.update {
            it.copy(
                dialog = Pair(
                    SettingsPhoneEnrollmentDialogType.ERROR,
                    ConfirmationDialogViewState(
                        message = message,
                        positiveButtonText = positiveButtonText.asStringProvider()
                    )
                )
            )
        }
    }

    /**
     * The HELP type tag is what lets onDialogClicked treat the positive button as "call now".
     */
    fun onHelpClicked() {
        viewState.update {
            it.copy(
                dialog = Pair(
                    SettingsPhoneEnrollmentDialogType.HELP,
                    ConfirmationDialogViewState(
                        title = AuthR.string.need_help.asStringProvider(),
                        message = AuthR.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
                        positiveButtonText = AuthR.string.call_now.asStringProvider(),
                        negativeButtonText = AuthR.string.cancel.asStringProvider()
                    )
                )
            )
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // For an ERROR dialog, or when no dialog is open, every button only dismisses.
        when (viewState.value.dialog?.first) {
            SettingsPhoneEnrollmentDialogType.HELP -> when (type) {
                DialogButton.POSITIVE -> {
                    // An empty institution number, for example before the institution has loaded,
                    // emits nothing.
                    viewState.value.institutionPhoneNumber.takeIf { it.isNotEmpty() }?.let {
                        callInstitution.value = it
                    }
                }
                else -> Unit
            }
            else -> Unit
        }
        // Dismissal runs after every button, including after the call number has been emitted.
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
        // Clears the enroll use case when the ViewModel is destroyed. The institution observer is
        // registered through observeWithViewModel and is not cleared here.
        enrollPhoneUseCase.clear()
    }

    /**
     * Holds the dependencies so create can build a ViewModelProvider.Factory. Each ViewModel it
     * builds receives the same use case and dispatcher instances.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorPhoneEnrollmentViewModel(observePrimaryInstitutionUseCase, enrollPhoneUseCase, dispatchers)
        }
    }
}
