/*
 * Immutable state for the change-password screen; the username label and submit flag are computed
 * once when an instance is built.
 */
package com.welnemex.android.settings.presentation.password

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R
import kotlin.Pair

data class SettingsChangePasswordViewState(
    val username: String,
    val oldPassword: String,
    val newPassword: String,
    val passwordRules: List<String>,
    val showLoading: Boolean,
    val showRulesList: Boolean,
    val showSubmitting: Boolean,
    val showOldPasswordInvalid: Boolean,
    val newPasswordErrors: List<String>,
    val validatingNewPassword: Boolean,
    val dialog: Pair<DialogType, ConfirmationDialogViewState?>?
) {
    val usernameLabel = StringProvider.stringProviderForResource(R.string.login_for, username)
    /**
     * Enabled only with both fields filled, the old password not flagged invalid, no new-password
     * errors and no submit running; a single error string disables it.
     */
    val submitButtonEnabled = oldPassword.isNotEmpty() && newPassword.isNotEmpty() && !showOldPasswordInvalid && newPasswordErrors.isEmpty() && !showSubmitting

    enum class DialogType {
        MEMO_MODE,
        GENERIC_ERROR
    }
}
