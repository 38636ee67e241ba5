/*
 * Holds the Authy delivery-method screen state; its derived properties are computed from the
 * constructor values at construction, so copy() recomputes them.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.StringUtil

data class TwoFactorAuthyDeliveryMethodsViewState(
    val email: String,
    val phoneNumber: String,
    val countryCode: String,
    val selectedMethod: DeliveryMethod?,
    val dialog: Pair<TwoFactorAuthyMethodDialogType, ConfirmationDialogViewState>?,
    val showErrorBanner: Int?,
    val institutionSupportPhoneNumber: String?,
    val loading: Boolean
) {
    private val isUSCountryCode = StringUtil.isUSCountryCode(countryCode)
    /**
     * Formatting applies only when the country code passes StringUtil's US check.
     */
    val displayPhoneNumber =
        if (isUSCountryCode) StringUtil.formatUSPhoneNumber(phoneNumber) else phoneNumber
    /**
     * At most one of these three flags is true; a null selection leaves all false.
     */
    val isTextSelected = selectedMethod == DeliveryMethod.SMS
    val isPhoneSelected = selectedMethod == DeliveryMethod.VOICE
    val isAuthySelected = selectedMethod == DeliveryMethod.AUTHY
    val isNextEnabled = selectedMethod != null
}
