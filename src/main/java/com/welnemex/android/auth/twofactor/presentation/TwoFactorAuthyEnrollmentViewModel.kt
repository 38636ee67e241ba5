/*
 * Keeps the form state for enrolling in two-factor authentication: email, country code, phone
 * number, an optional help dialog and the primary institution's support phone number. Each input
 * callback copies its value into a single non-null LiveData state. The init block fills in the
 * support number from the institution use case. Next builds navigation arguments from the current
 * state. The help dialog's positive button publishes the support number through a separate event,
 * and every dialog click or cancel ends by clearing the dialog.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.StringUtil

class TwoFactorAuthyEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {
    val navigation = NavigationLiveEvent()
    /**
     * Receives the support number only when the help dialog's positive button is pressed and a
     * number is already known.
     */
    val callInstitution = SingleLiveEvent<String>()

    /**
     * The state starts with empty email and phone and a country code of "1", and every update goes
     * through copy on this one object.
     */
    val viewState =
        NonNullMutableLiveData(
            TwoFactorAuthyEnrollmentViewState(
                email = "",
                countryCode = "1",
                phoneNumber = "",
                dialog = null,
                institutionSupportPhoneNumber = null,
            ),
        )

    init {
        // The support number stays null until the use case emits, and each emission overwrites it
        // in whatever the current state is.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(
            this,
            dispatchers,
        ) { institution ->
            viewState.update { state ->
                state.copy(institutionSupportPhoneNumber = institution.phoneNumber)
            }
        }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    fun onEmailUpdated(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onCountryCodeUpdated(countryCode: String) {
        viewState.update { it.copy(countryCode = countryCode) }
    }

    fun onPhoneNumberUpdated(phoneNumber: String) {
        // The sanitized form is what gets stored and passed on, while display formatting is
        // derived separately by the view state.
        val sanitizedPhoneNumber = StringUtil.sanitizeUSPhoneNumber(phoneNumber)
        viewState.update { it.copy(phoneNumber = sanitizedPhoneNumber) }
    }

    fun onNeedHelpClicked() {
        // The dialog is stored as a pair of its type and its content, so onDialogClicked can tell
        // which dialog a button press belongs to.
        viewState.update {
            it.copy(
                dialog =
                    TwoFactorAuthyEnrollmentDialogType.CONTACT_FI to
                        ConfirmationDialogViewState(
                            title = R.string.need_help.asStringProvider(),
                            message =
                                R.string
                                    .give_us_a_call_and_let_us_know_what_we_can_do_to_help
                                    .asStringProvider(),
                            positiveButtonText = R.string.call_now.asStringProvider(),
                            negativeButtonText = R.string.cancel.asStringProvider(),
                        ),
            )
        }
    }

    fun onNextClicked() {
        // The arguments are read from the latest state values at the moment of the click.
        navigation.navigate(
            NavDslDirection(
                TwoFactorDestinations.TwoFactorAuthyEnrollment.toTwoFactorAuthyEnrollmentMethodSelection,
                TwoFactorDestinations.TwoFactorAuthyMethodSelection.Args(
                    email = viewState.value.email,
                    phoneNumber = viewState.value.phoneNumber,
                    countryCode = viewState.value.countryCode,
                ),
            ),
        )
    }

    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // A call is triggered only for a CONTACT_FI dialog with a non-null support number;
                // otherwise the click simply falls through to the dismissal.
                viewState.value.dialog?.let { (dialogType, _) ->
                    if (dialogType == TwoFactorAuthyEnrollmentDialogType.CONTACT_FI) {
                        viewState.value.institutionSupportPhoneNumber?.let { phoneNum ->
                            callInstitution.value = phoneNum
                        }
                    }
                }
            }
            else -> {
                // Neutral and negative buttons are the same as clicking outside of the dialog
            }
        }
        // This runs after every button, positive included, so the dialog never stays open after a
        // click.
        dismissDialog()
    }

    fun onDialogCancelled() = dismissDialog()

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * The factory holds the dependencies so that create() can wrap construction of the ViewModel
     * in viewModelFactory.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory =
            viewModelFactory {
                TwoFactorAuthyEnrollmentViewModel(
                    observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                    dispatchers = dispatchers,
                )
            }
    }
}
