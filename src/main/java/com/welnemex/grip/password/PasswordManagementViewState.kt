/*
 * Models the password management screen as a parcelable sealed hierarchy with three states.
 * Finished carries no data, Loading holds nullable inputs plus whether rules still need fetching,
 * and Editing holds the full form. Editing derives its button states from its own fields, so the
 * UI reads them instead of storing separate flags.
 */
package com.welnemex.grip.password

import android.os.Parcelable
import com.welnemex.android.common.ui.StringProvider
import kotlinx.parcelize.Parcelize

sealed class PasswordManagementViewState : Parcelable {
    @Parcelize
    object Finished : PasswordManagementViewState()

    @Parcelize
    data class Loading(
        val username: String?,
        val isRecoveryButtonEnabled: Boolean,
        val oldPassword: String?,
        val rules: List<String>?,
        val shouldFetchRules: Boolean,
    ) : PasswordManagementViewState()

    @Parcelize
    data class Editing(
        val userNameLabel: StringProvider,
        val userName: String,
        val isRecoveryButtonEnabled: Boolean,
        val oldPassword: String,
        val newPassword: String,
        val isShowingPasswordRules: Boolean,
        val passwordRules: List<String>,
        val isSubmitting: Boolean,
        val oldPasswordError: StringProvider?,
        val newPasswordErrors: List<String>,
        val canValidatePassword: Boolean,
        val isValidating: Boolean,
        val showingMemoModeError: Boolean,
        val showingGenericError: Boolean,
        val isAccountLocked: Boolean,
    ) : PasswordManagementViewState() {

        /**
         * The rules button appears only when at least one rule is present; an empty list hides it.
         */
        val isShowingPasswordRulesButton: Boolean
            get() = passwordRules.isNotEmpty()

        /**
         * Needs both passwords non-empty, no old-password error, an empty new-password error list
         * and no submit in flight; for example, newPasswordErrors of ["too short"] disables the
         * button.
         */
        fun submitButtonEnabled(): Boolean =
            oldPassword.isNotEmpty() &&
                newPassword.isNotEmpty() &&
                oldPasswordError == null &&
                newPasswordErrors == emptyList<String>() &&
                !isSubmitting

        /**
         * The recovery variant ignores the old password and its error, so only the new password,
         * its errors and the submitting flag decide.
         */
        fun submitButtonEnabledForRecovery(): Boolean =
            newPassword.isNotEmpty() &&
                newPasswordErrors == emptyList<String>() &&
                !isSubmitting
    }
}
