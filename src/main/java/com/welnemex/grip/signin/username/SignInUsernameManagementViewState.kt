/*
 * Holds what the username sign-in screen renders: rules and broken ones, busy, submit and error
 * flags.
 */
package com.welnemex.grip.signin.username

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SignInUsernameManagementViewState(
    val username: String,
    val rules: List<String>,
    val violatedRules: List<String>,
    val isShowingRules: Boolean,
    val isValidating: Boolean,
    val isSubmitEnabled: Boolean,
    val isSubmitting: Boolean,
    val isShowingGenericError: Boolean,
    val memoModeErrorDialog: ConfirmationDialogViewState?,
) {
    /**
     * Derived once at construction, so the toggle is hidden when there are no rules.
     */
    val isShowingRulesToggle = rules.isNotEmpty()
}
