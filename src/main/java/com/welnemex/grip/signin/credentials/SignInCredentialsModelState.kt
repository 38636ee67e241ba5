package com.welnemex.grip.signin.credentials

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.TestRun

/**
 * The state of the view
 */
data class SignInCredentialsModelState(
    val username: String,
    val password: String,
    val showingProgress: Boolean,
    val error: StringProvider?,
    val showingForgotDialog: Boolean,
    val showingSendFeedbackDialog: Boolean,
    val showingPermissionRationale: Boolean,
    val enrollmentEnabled: Boolean = false,
    val numberOfLogoClicks: Int,
    val newAccountLabel: String?,
    val showingRequestingCredential: Boolean,
    val resolvingCredential: Boolean,
    val credentialResolved: Boolean
) {
    /**
     * True if the username and password are both valid (not empty) and no progress is showing
     */
    val isValidToSubmit = isUsernameValid && isPasswordValid && !showingProgress

    /**
     * Determines if user name is valid
     */
    private val isUsernameValid get() = username.isNotEmpty()

    /**
     * Determines if password is valid
     */
    private val isPasswordValid get() = password.isNotEmpty()

    /**
     * should we request an api credential object
     */
    val shouldRequestCredentials = !resolvingCredential && !credentialResolved && !TestRun.isApplicationTestRun()

}
