/*
 * Holds the settings screen state for entering a two-factor verification code, and derives two
 * values when it is built: whether Verify is enabled, and an optional subtext naming where the
 * code was sent. Both are set in the class body, so each copy() of the state works them out again
 * from the new fields.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.VerificationDialogType
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.containsOnlyDigits

data class SettingsTwoFactorVerificationViewState(
    val dialog: Pair<VerificationDialogType, ConfirmationDialogViewState>?,
    val enrollmentId: String?,
    val verificationCode: String,
    val verificationType: VerificationType,
    val deliveryMethod: DeliveryMethod?,
    val rememberDevice: Boolean?,
    val loading: Boolean,
    val inputError: Int?,
    val email: String?,
    val phone: String?,
) {
    /**
     * Emptiness is checked on its own, so an empty code never enables Verify, whatever
     * containsOnlyDigits returns for it; "123456" enables it and "12a4" does not.
     */
    val isVerifyEnabled: Boolean = verificationCode.containsOnlyDigits() && verificationCode.isNotEmpty()

    // Subtext describing where the verification code was sent, if the destination is known
    val message: StringProvider? = when (verificationType) {
        // For phone, the wording depends on delivery method, and a null or any other method gives
        // no subtext.
        VerificationType.PHONE -> when (deliveryMethod) {
            DeliveryMethod.VOICE -> phone?.let { StringProvider.stringProviderForResource(R.string.confirm_phone_call_subtext, it) }
            DeliveryMethod.SMS -> phone?.let { StringProvider.stringProviderForResource(R.string.confirm_phone_sms_subtext, it) }
            else -> null
        }
        VerificationType.EMAIL -> email?.let { StringProvider.stringProviderForResource(R.string.confirm_email_subtext, it) }
        // Authy uses the phone number, not the email, and a null destination in any branch gives a
        // null message.
        VerificationType.AUTHY -> phone?.let { StringProvider.stringProviderForResource(R.string.confirm_authy_subtext, it) }
    }
}
