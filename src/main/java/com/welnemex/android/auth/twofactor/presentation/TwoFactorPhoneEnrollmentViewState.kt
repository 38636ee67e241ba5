/*
 * Holds the phone enrollment screen's inputs and works out, once at construction, whether the
 * number is valid for the chosen country code, how it is shown, and which delivery option is
 * checked. The derived values are plain vals, so only a new copy of the state changes them.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.StringUtil
import com.welnemex.android.utils.isValidUSNumber

data class TwoFactorPhoneEnrollmentViewState(
    val dialog: Pair<PhoneEnrollmentDialogType, ConfirmationDialogViewState>?,
    val institutionPhoneNumber: String,
    val countryCode: String,
    val phoneNumber: String,
    val deliveryMethod: DeliveryMethod?,
    val loading: Boolean,
    val showErrorBanner: Int?,
) {
    private val isUSCountryCode = StringUtil.isUSCountryCode(countryCode)

    private val isValidUSNumber = isUSCountryCode && isValidUSNumber(phoneNumber)
    /**
     * A non-US number passes with a country code StringUtil accepts and at least two characters;
     * no other format check is made.
     */
    private val isValidNonUSNumber =
        !isUSCountryCode && StringUtil.isValidCountryCode(countryCode) && phoneNumber.length > 1

    // Show the next button if its a valid number and delivery method is selected
    val isNextEnabled = (isValidUSNumber || isValidNonUSNumber) && deliveryMethod != null

    val shouldShowUsCanadaText = isUSCountryCode

    /**
     * Only US numbers are reformatted for display; any other number is shown as typed.
     */
    val displayPhoneNumber =
        if (isUSCountryCode) {
            StringUtil.formatUSPhoneNumber(phoneNumber)
        } else {
            phoneNumber
        }

    val isPhoneCallSelected = deliveryMethod == DeliveryMethod.VOICE
    val isTextSelected = deliveryMethod == DeliveryMethod.SMS
}
