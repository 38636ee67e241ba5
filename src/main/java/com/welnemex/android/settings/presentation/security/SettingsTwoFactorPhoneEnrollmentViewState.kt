/*
 * Derives the phone-enrollment screen's flags from the raw country code, phone number and delivery
 * method. Every flag is a plain val in the class body, so it is computed once per instance, and
 * each copy() recomputes them from the new inputs.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

data class SettingsTwoFactorPhoneEnrollmentViewState(
    val dialog: Pair<SettingsPhoneEnrollmentDialogType, ConfirmationDialogViewState>?,
    val countryCode: String,
    val phoneNumber: String,
    val institutionPhoneNumber: String,
    val deliveryMethod: DeliveryMethod?,
    val submitting: Boolean,
) {
    private val isUSCountryCode: Boolean = StringUtil.isUSCountryCode(countryCode)
    private val isValidUSNumber: Boolean = isUSCountryCode && isValidUSNumber(phoneNumber)
    /**
     * A non-US number needs a valid country code and more than one character, so "12" passes and
     * "5" does not.
     */
    private val isValidNonUSNumber: Boolean =
        !isUSCountryCode && StringUtil.isValidCountryCode(countryCode) && phoneNumber.length > 1

    /**
     * Next is enabled only when the number is valid for its country branch and a delivery method
     * has been picked.
     */
    val isNextEnabled: Boolean =
        (isValidUSNumber || isValidNonUSNumber) && deliveryMethod != null

    val shouldShowUsCanadaText: Boolean = isUSCountryCode

    /**
     * Only US numbers are reformatted; other numbers are shown exactly as typed.
     */
    val displayPhoneNumber: String =
        if (isUSCountryCode) {
            StringUtil.formatUSPhoneNumber(phoneNumber)
        } else {
            phoneNumber
        }

    val isPhoneCallSelected: Boolean = deliveryMethod == DeliveryMethod.VOICE
    val isTextSelected: Boolean = deliveryMethod == DeliveryMethod.SMS
}
