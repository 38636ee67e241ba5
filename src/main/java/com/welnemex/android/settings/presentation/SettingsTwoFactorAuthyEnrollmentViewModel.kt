/*
 * Backs the Authy enrollment settings screen by collecting email, country code and phone number
 * into one view state and passing them on when the user taps Next. From creation it observes the
 * primary institution and copies its phone number into the state, where the help dialog's call
 * action reads it. The open dialog lives in the state as a pair of its type and its content. Any
 * dialog click or cancel clears the dialog, and only the positive button of the HELP dialog sends
 * the number through callInstitution. Navigation and the call request go out through separate
 * event objects rather than through the state.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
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
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.StringUtil

class SettingsTwoFactorAuthyEnrollmentViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with empty fields and country code "1". institutionPhoneNumber stays empty until the
     * institution observer first delivers a value.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorAuthyEnrollmentViewState(
            dialog = null,
            email = "",
            countryCode = "1",
            phoneNumber = "",
            institutionPhoneNumber = ""
        )
    )

    val callInstitution = SingleLiveEvent<String>()
    val navigation = NavigationLiveEvent()

    init {
        // Each emission replaces only institutionPhoneNumber, so the user's input and any open
        // dialog are kept.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.update {
                it.copy(institutionPhoneNumber = institution.phoneNumber)
            }
        }
    }

    fun onEmailUpdated(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onCountryCodeUpdated(countryCode: String) {
        viewState.update { it.copy(countryCode = countryCode) }
    }

    fun onPhoneNumberUpdated(phoneNumber: String) {
        // The sanitizer is applied whatever country code is currently set.
        viewState.update { it.copy(phoneNumber = StringUtil.sanitizeUSPhoneNumber(phoneNumber)) }
    }

    /**
     * Sends displayPhoneNumber rather than the stored phoneNumber, so the next screen gets the
     * form the enrollment state derives for display.
     */
    fun onNextClicked() {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorAuthyEnrollment.toAuthyDeliveryMethodSelection,
                SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args(
                    viewState.value.email,
                    viewState.value.displayPhoneNumber,
                    viewState.value.countryCode
                )
            )
        )
    }

    fun onHelpClicked() {
        // Replaces any dialog already shown. The HELP tag is what onDialogClicked checks before it
        // places a call.
        viewState.update {
            it.copy(
                dialog = SettingsAuthyEnrollmentDialogType.HELP to ConfirmationDialogViewState(
                    title = R.string.need_help.asStringProvider(),
                    message = R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help.asStringProvider(),
                    positiveButtonText = R.string.call_now.asStringProvider(),
                    negativeButtonText = R.string.cancel.asStringProvider()
                )
            )
        }
    }

    /**
     * A click with no open dialog, or with any button other than POSITIVE, leads only to
     * dismissal.
     */
    fun onDialogClicked(type: DialogButton) {
        when (viewState.value.dialog?.first) {
            SettingsAuthyEnrollmentDialogType.HELP -> when (type) {
                DialogButton.POSITIVE -> {
                    val phone = viewState.value.institutionPhoneNumber

                    // The number stays empty until the institution has been observed. Before then,
                    // "call now" only closes the dialog.
                    if (phone.isNotEmpty()) {
                        callInstitution.value = phone
                    }
                }
                else -> Unit
            }
            else -> Unit
        }

        // Runs after every branch, so each click closes the dialog even when no call is made.
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Keeps the dependencies so that create() can build a framework factory that constructs the
     * view model with them.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorAuthyEnrollmentViewModel(
                observePrimaryInstitutionUseCase,
                dispatchers
            )
        }
    }
}
