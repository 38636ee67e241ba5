/*
 * Holds the Symantec verification screen's state, including whether the device should be
 * remembered, and derives whether Next is enabled.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import kotlin.Pair

data class SettingsTwoFactorSymantecVerificationViewState(
    val dialog: Pair<SettingsSymantecVerificationDialogType, ConfirmationDialogViewState>?,
    val securityCode: String,
    val inputError: Int?,
    val loading: Boolean,
    val rememberDevice: Boolean,
    val institutionPhoneNumber: String
) {
    /**
     * A code made only of whitespace counts as blank.
     */
    val isNextEnabled = !securityCode.isBlank()
}
