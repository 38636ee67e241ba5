/*
 * Builds state-update functions for the sign-in credentials screen: each call returns a lambda
 * that takes a SignInCredentialsModelState and returns a changed copy made with copy, so the given
 * state is never mutated. Returning a function rather than a state lets the caller apply the
 * change later to whatever state is current. Most updates set or clear a single flag, in show and
 * hide pairs for dialogs and progress indicators.
 */
package com.welnemex.grip.login

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.signin.credentials.SignInCredentialsModelState

object CredentialsStateUpdates {
    fun updateUsername(username: String): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            username = username
        )
    }

    fun updatePassword(password: String): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            password = password
        )
    }

    fun clearError(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            error = null
        )
    }

    /**
     * Starting a submission also clears the previous error, so the screen shows progress without
     * an old message.
     */
    fun showSubmitting(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            showingProgress = true,
            error = null
        )
    }

    fun showRequestingCredential(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            showingRequestingCredential = true
        )
    }

    fun hideRequestingCredential(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            showingRequestingCredential = false
        )
    }

    /**
     * Stops the progress indicator and sets the error; with clearPassword true the password
     * becomes empty, otherwise the current password is kept.
     */
    fun showError(
        message: StringProvider,
        clearPassword: Boolean = false
    ): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(
            showingProgress = false,
            error = message,
            password = if (clearPassword) "" else it.password
        )
    }

    fun showForgotDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showingForgotDialog = true)
    }

    fun hideForgotDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showingForgotDialog = false)
    }

    // The seventh logo tap opens the feedback dialog and resets the tap counter.
    fun updateSendFeedback(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        val newClicks = it.numberOfLogoClicks.plus(1)
        if (newClicks >= 7) {
            // Example: a counter of 6 becomes 7, which opens the dialog and stores 0, while a
            // counter of 3 only stores 4.
            it.copy(showingSendFeedbackDialog = true, numberOfLogoClicks = 0)
        } else {
            it.copy(numberOfLogoClicks = newClicks)
        }
    }

    fun dismissSendFeedbackDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showingSendFeedbackDialog = false)
    }

    fun showPermissionRationaleDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showingPermissionRationale = true)
    }

    fun dismissPermissionRationaleDialog(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(showingPermissionRationale = false)
    }

    /**
     * Sets the two resolution flags to opposite values, so after this call or
     * finishResolvingCredentials exactly one of them is true.
     */
    fun resolveCredentials(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(resolvingCredential = true, credentialResolved = false)
    }

    fun finishResolvingCredentials(): (SignInCredentialsModelState) -> SignInCredentialsModelState = {
        it.copy(resolvingCredential = false, credentialResolved = true)
    }
}
