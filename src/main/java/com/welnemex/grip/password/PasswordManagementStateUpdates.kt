/*
 * Builds reducer functions for the password screen: each takes the current view state and returns
 * the next one, so callers can apply updates as pure transforms. A Loading state collects the
 * username, rules and recovery flag, and becomes Editing once both username and rules are present.
 * Finished is reached only from Editing. Every update returns the old state unchanged when it does
 * not apply to the current variant, so a result that arrives in the wrong state is ignored.
 */
package com.welnemex.grip.password

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R
import com.welnemex.grip.password.PasswordManagementViewState.Editing
import com.welnemex.grip.password.PasswordManagementViewState.Finished
import com.welnemex.grip.password.PasswordManagementViewState.Loading

object PasswordManagementStateUpdates {
    /**
     * Clearing shouldFetchRules in Loading marks the fetch as started, so a state-driven trigger
     * does not request the rules a second time.
     */
    fun startRulesRequest(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Loading -> oldState.copy(shouldFetchRules = false)
            else -> oldState
        }
    }

    /**
     * In Loading the rules may complete the data needed to enter Editing. In Editing they only
     * replace the rule list shown to the user.
     */
    fun applyRulesResult(rules: List<String>): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Loading -> oldState.copy(rules = rules).transitionIfAllLoaded()
            is Editing -> oldState.copy(passwordRules = rules)
            else -> oldState
        }
    }

    fun toggleRules(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(isShowingPasswordRules = !oldState.isShowingPasswordRules)
            else -> oldState
        }
    }

    /**
     * In Editing the label is rebuilt from the login_for resource, so the label and the stored
     * name stay in step.
     */
    fun updateUsername(username: String): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Loading -> oldState.copy(username = username).transitionIfAllLoaded()
            is Editing -> oldState.copy(
                userNameLabel = StringProvider.stringProviderForResource(R.string.login_for, username),
                userName = username
            )
            else -> oldState
        }
    }

    fun updateRecoveryEnabled(recoveryEnabled: Boolean): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Loading -> oldState.copy(isRecoveryButtonEnabled = recoveryEnabled).transitionIfAllLoaded()
            is Editing -> oldState.copy(isRecoveryButtonEnabled = recoveryEnabled)
            else -> oldState
        }
    }

    fun updateOldPassword(oldPassword: String): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> when(oldPassword) {
                // Re-emitting the same text returns the identical state, so an existing
                // oldPasswordError is cleared only when the input really changes.
                oldState.oldPassword -> oldState
                else -> oldState.copy(oldPassword = oldPassword, oldPasswordError = null)
            }
            else -> oldState
        }
    }

    fun updateNewPassword(newPassword: String): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> when(newPassword) {
                // Only a real change clears the rule violations, which are computed for a specific
                // password.
                oldState.newPassword -> oldState
                else -> oldState.copy(newPassword = newPassword, newPasswordErrors = emptyList())
            }
            else -> oldState
        }
    }

    fun startSubmission(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(isSubmitting = true)
            else -> oldState
        }
    }

    fun showSubmissionErrors(oldPasswordInvalid: Boolean, violatedPasswordRules: List<String>): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(
                isSubmitting = false,
                oldPasswordError = when(oldPasswordInvalid) {
                    // Only this flag gets a message; the rule violations pass through as the plain
                    // strings given by the caller.
                    true -> StringProvider.stringProviderForResource(R.string.password_incorrect)
                    else -> null
                },
                newPasswordErrors = violatedPasswordRules
            )
            else -> oldState
        }
    }

    /**
     * Field errors are dropped so only the generic error shows, while the entered passwords are
     * kept.
     */
    fun showGenericError(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(
                isSubmitting = false,
                oldPasswordError = null,
                newPasswordErrors = emptyList(),
                showingGenericError = true
            )
            else -> oldState
        }
    }

    fun showMemoModeError(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(
                isSubmitting = false,
                oldPasswordError = null,
                newPasswordErrors = emptyList(),
                showingMemoModeError = true
            )
            else -> oldState
        }
    }

    /**
     * Field errors are left as they are; only submission ends and the lock flag is set.
     */
    fun showAccountLocked(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(
                isSubmitting = false,
                isAccountLocked = true
            )
            else -> oldState
        }
    }

    /**
     * The Editing data is discarded on finish, and a finish call made outside Editing has no
     * effect.
     */
    fun finish(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> Finished
            else -> oldState
        }
    }

    fun startValidationRequest(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(isValidating = true)
            else -> oldState
        }
    }

    fun applyValidationResult(validatedPassword: String, violatedPasswordRules: List<String>, validationAvailable: Boolean): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> when(validatedPassword) {
                // Violations apply only if they were computed for the current input. For example,
                // if "abc" was validated but the user has since typed "abcd", only isValidating is
                // reset.
                oldState.newPassword -> oldState.copy(
                    newPasswordErrors = violatedPasswordRules,
                    canValidatePassword = validationAvailable,
                    isValidating = false
                )
                else -> oldState.copy(isValidating = false) // new password changed, do not update violations
            }
            else -> oldState
        }
    }

    /**
     * Only the two dialog-style flags are reset; field errors and the lock flag stay.
     */
    fun clearErrors(): (PasswordManagementViewState) -> PasswordManagementViewState = { oldState ->
        when(oldState) {
            is Editing -> oldState.copy(
                showingMemoModeError = false,
                showingGenericError = false
            )
            else -> oldState
        }
    }

    /**
     * The state moves to Editing only when both username and rules are non-null, so arrival order
     * does not matter. For example, if the username arrives first it is stored and the state stays
     * Loading, and the rules arriving later trigger the switch. The recovery flag does not gate
     * the switch. A null oldPassword becomes "", and validation starts as available, with no
     * errors.
     */
    private fun Loading.transitionIfAllLoaded(): PasswordManagementViewState = when(this.username) {
        null -> this
        else -> when (this.rules) {
            null -> this
            else -> PasswordManagementViewState.Editing(
                userNameLabel = StringProvider.stringProviderForResource(R.string.login_for, this.username),
                userName = this.username,
                isRecoveryButtonEnabled = this.isRecoveryButtonEnabled,
                oldPassword = this.oldPassword ?: "",
                newPassword = "",
                isShowingPasswordRules = false,
                passwordRules = this.rules,
                isValidating = false,
                canValidatePassword = true,
                newPasswordErrors = emptyList(),
                oldPasswordError = null,
                showingGenericError = false,
                showingMemoModeError = false,
                isSubmitting = false,
                isAccountLocked = false
            )
        }
    }

}
