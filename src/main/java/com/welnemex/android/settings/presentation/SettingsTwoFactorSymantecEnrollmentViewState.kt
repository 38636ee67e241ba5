/*
 * Holds the Symantec enrollment screen's dialog, input, error and loading state, and derives
 * whether Verify is enabled.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import kotlin.Pair

data class SettingsTwoFactorSymantecEnrollmentViewState(
    val dialog: Pair<SettingsSymantecEnrollmentDialogType, ConfirmationDialogViewState>?,
    val credentialId: String?,
    val institutionPhoneNumber: String?,
    val inputError: Int?,
    val loading: Boolean
) {
    /**
     * A null, empty or whitespace-only credential ID keeps Verify disabled.
     */
    val isVerifyEnabled = !credentialId.isNullOrBlank()
}
