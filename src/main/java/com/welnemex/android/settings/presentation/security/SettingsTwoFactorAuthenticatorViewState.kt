/*
 * Holds the two-factor authenticator screen state and derives the verify-button flag and a dashed
 * display form of the code.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SettingsTwoFactorAuthenticatorViewState(
    val verificationCode: String,
    val authenticationCode: String?,
    val dialog: ConfirmationDialogViewState?,
    val inputError: Int?,
    val isLoading: Boolean
) {
    val isVerifyEnabled: Boolean = verificationCode.isNotEmpty()
    /**
     * Splits into four-character groups, so "abcdefghij" becomes "abcd-efgh-ij"; null stays null.
     */
    val displayAuthCode: String? = authenticationCode?.chunked(4)?.joinToString("-")
}
