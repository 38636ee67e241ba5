/*
 * Immutable state for the change-username screen, from which the toggle and submit flags are
 * derived at construction.
 */
package com.welnemex.android.settings.presentation.username

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SettingsChangeUsernameViewState(
    val username: String,
    val usernameErrors: List<String>,
    val usernameRules: List<String>,
    val showingUsernameRules: Boolean,
    val canValidateUsername: Boolean,
    val isValidatingUsername: Boolean,
    val isSubmitting: Boolean,
    val dialog: Pair<DialogType, ConfirmationDialogViewState>?,
) {

    // No rules means no toggle
    val toggleVisible: Boolean = usernameRules.isNotEmpty()
    /**
     * Only checks non-emptiness, so errors or an ongoing validation do not disable submit here.
     */
    val submitEnabled: Boolean = username.isNotEmpty()

    enum class DialogType { GENERIC, MEMO_MODE }
}
