/*
 * Holds the Authy enrollment form's state and derives three display values from it: whether Next
 * is enabled, whether the US/Canada text shows, and the phone number as displayed, formatted only
 * for US country codes.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber
import kotlin.Pair

data class SettingsTwoFactorAuthyEnrollmentViewState(
    val dialog: Pair<SettingsAuthyEnrollmentDialogType, ConfirmationDialogViewState>?,
    val email: String,
    val countryCode: String,
    val phoneNumber: String,
    val institutionPhoneNumber: String
) {
    private val isUSCountryCode = StringUtil.isUSCountryCode(countryCode)
    private val isValidUSNumber = isUSCountryCode && isValidUSNumber(phoneNumber)
    /**
     * Non-US numbers need a recognised country code and at least two characters.
     */
    private val isValidNonUSNumber = !isUSCountryCode &&
        StringUtil.isValidCountryCode(countryCode) &&
        phoneNumber.length > 1
    val isNextEnabled = StringUtil.isEmailValid(email) && (isValidUSNumber || isValidNonUSNumber)

    val shouldShowUsCanadaText = isUSCountryCode
    val displayPhoneNumber =
        if (isUSCountryCode) StringUtil.formatUSPhoneNumber(phoneNumber) else phoneNumber
}
