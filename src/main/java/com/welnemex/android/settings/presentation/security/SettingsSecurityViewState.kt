/*
 * Immutable state for the security settings screen, holding which management options are shown,
 * screenshot permission, optional two-factor enrollment text, and an optional dialog.
 */
package com.welnemex.android.settings.presentation.security

import arrow.core.Option
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import kotlin.Pair

data class SettingsSecurityViewState(
    val showPasswordManagement: Boolean,
    val showUsernameManagement: Boolean,
    val screenshotsAllowed: Boolean,
    val twoFactorEnrollmentText: Option<String>,
    val dialog: Pair<DialogType, ConfirmationDialogViewState>?
) {

    /**
     * Identifies the purpose of the dialog it is paired with in the state.
     */
    enum class DialogType {
        BIOMETRIC_ENROLL,
        ENROLLMENTS_RETRY,
        DISMISS
    }
}
