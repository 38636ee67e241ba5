/*
 * Derives validation and display values from the raw form fields, computing each one once when the
 * state is constructed. A US country code requires a valid US number. Any other code needs a valid
 * country code and a phone longer than one character. Next is enabled only for a valid email
 * combined with either phone rule.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

data class TwoFactorAuthyEnrollmentViewState(
    val email: String,
    val countryCode: String,
    val phoneNumber: String,
    val dialog: Pair<TwoFactorAuthyEnrollmentDialogType, ConfirmationDialogViewState>?,
    val institutionSupportPhoneNumber: String?,
) {
    private val isUSCountryCode: Boolean = StringUtil.isUSCountryCode(countryCode)
    private val isValidUSNumber: Boolean = isUSCountryCode && phoneNumber.isValidUSNumber()
    private val isValidNonUSNumber: Boolean =
        !isUSCountryCode &&
            StringUtil.isValidCountryCode(countryCode) &&
            phoneNumber.length > 1

    val isNextEnabled: Boolean =
        StringUtil.isEmailValid(email) && (isValidUSNumber || isValidNonUSNumber)
    val shouldShowUsCanadaText: Boolean = isUSCountryCode
    val displayPhoneNumber: String = if (isUSCountryCode) StringUtil.formatUSPhoneNumber(phoneNumber) else phoneNumber
}
