/*
 * Holds the user's contact details and chosen code delivery method, and derives display values
 * from them: a formatted phone number for US country codes, one selection flag per delivery
 * method, and whether Next is enabled, which needs any method to be chosen.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.StringUtil

data class SettingsTwoFactorAuthyDeliveryMethodsViewState(
    val email: String,
    val phoneNumber: String,
    val countryCode: String,
    val selectedMethod: DeliveryMethod?,
    val dialog: ConfirmationDialogViewState?,
    val loading: Boolean,
) {
    /**
     * Computed once when the object is built; copy() builds a new instance, so a changed
     * countryCode recomputes this and displayPhoneNumber.
     */
    private val isUSCountryCode = StringUtil.isUSCountryCode(countryCode)

    val displayPhoneNumber = if (isUSCountryCode) {
        StringUtil.formatUSPhoneNumber(phoneNumber)
    } else {
        phoneNumber
    }

    val isTextSelected
        get() = selectedMethod == DeliveryMethod.SMS

    val isPhoneSelected
        get() = selectedMethod == DeliveryMethod.VOICE

    val isAuthySelected
        get() = selectedMethod == DeliveryMethod.AUTHY

    val isNextEnabled
        get() = selectedMethod != null
}
