/*
 * Builds state reducers for the enrollment credentials form: each function returns a lambda that
 * takes a SignInEnrollmentCredentialsModelState and returns an updated copy, so the caller folds
 * them into one state value that starts from initialState. Validation works in pairs:
 * startCredentialsValidationRequest sets isValidating, and setValidationAvailableForUser,
 * clearValidationErrors or showValidationErrors clear it. Submission pairs the same way, with
 * startSubmission setting isSubmitting and the two showSubmission functions clearing it.
 */
package com.welnemex.grip.user.enrollment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.enrollment.usecase.EnrollmentResult
import com.welnemex.grip.R

object EnrollmentCredentialsStateUpdates {
    /**
     * canValidateUsernamePassword starts true, so validation is allowed until
     * setValidationAvailableForUser turns it off.
     */
    fun initialState() = SignInEnrollmentCredentialsModelState(
        error = null,
        showingProgress = false,
        username = "",
        password = "",
        usernameRules = emptyList(),
        passwordRules = emptyList(),
        isShowingPasswordRules = false,
        isSubmitting = false,
        usernameViolations = emptyList(),
        passwordViolations = emptyList(),
        isShowingUsernameRules = false,
        canValidateUsernamePassword = true,
        isValidating = false
    )

    fun showProgress() = { it: SignInEnrollmentCredentialsModelState ->
        it.copy(showingProgress = true, error = null)
    }

    /**
     * Stores the rule lists as given and ends the progress set by showProgress; the open or closed
     * state of each rules panel is left unchanged.
     */
    fun showCredentialsRulesToggles(
        usernameRules: List<String>,
        passwordRules: List<String>
    ) = { it: SignInEnrollmentCredentialsModelState ->
        it.copy(
            showingProgress = false,
            usernameRules = usernameRules,
            passwordRules = passwordRules
        )
    }

    fun hideCredentialsRulesToggles() = { it: SignInEnrollmentCredentialsModelState ->
        it.copy(
            showingProgress = false,
            usernameRules = emptyList(),
            passwordRules = emptyList(),
        )
    }

    fun updateUsername(username: String) = { it: SignInEnrollmentCredentialsModelState ->
        if (username != it.username) {
            it.copy(username = username, usernameViolations = emptyList())
        } else {
            it.copy()
        }
    }

    fun updatePassword(password: String) = { it: SignInEnrollmentCredentialsModelState ->
        if (password != it.password) {
            it.copy(password = password, passwordViolations = emptyList())
        } else {
            it.copy()
        }
    }

    fun startCredentialsValidationRequest() = { it: SignInEnrollmentCredentialsModelState ->
        it.copy(isValidating = true)
    }

    fun setValidationAvailableForUser(canValidateUsernamePassword: Boolean) = { it: SignInEnrollmentCredentialsModelState ->
        it.copy(canValidateUsernamePassword = canValidateUsernamePassword, isValidating = false)
    }

    fun clearValidationErrors(validatedCredentials: EnrollmentCredentials) =
        updateValidationErrors(
            validatedCredentials = validatedCredentials,
        )

    fun showValidationErrors(
        usernameErrors: List<String>,
        passwordErrors: List<String>,
        validatedCredentials: EnrollmentCredentials,
    ) = updateValidationErrors(
        usernameErrors = usernameErrors,
        passwordErrors = passwordErrors,
        validatedCredentials = validatedCredentials,
    )

    /**
     * Both clearValidationErrors and showValidationErrors go through here; clearing relies on the
     * empty-list defaults.
     */
    private fun updateValidationErrors(
        usernameErrors: List<String> = emptyList(),
        passwordErrors: List<String> = emptyList(),
        validatedCredentials: EnrollmentCredentials,
    ) = { it: SignInEnrollmentCredentialsModelState ->
        // Only apply errors if the credentials haven't changed since validation started
        if (validatedCredentials.username == it.username &&
            validatedCredentials.password == it.password
        ) {
            // An empty field never shows violations, even if the validator sent some: username ""
            // with errors ["too short"] yields no username violations.
            it.copy(
                usernameViolations = if (it.username.isEmpty()) emptyList() else usernameErrors,
                passwordViolations = if (it.password.isEmpty()) emptyList() else passwordErrors,
                isValidating = false,
            )
        } else {
            // The text changed after this validation started, so its errors are dropped, but
            // isValidating is still reset so the request counts as finished.
            it.copy(isValidating = false)
        }
    }

    /**
     * Opening one rules panel closes the other, so at most one is shown at a time.
     */
    fun toggleUsernameRules() =
        { it: SignInEnrollmentCredentialsModelState ->
            it.copy(
                isShowingUsernameRules = !it.isShowingUsernameRules,
                isShowingPasswordRules = false
            )
        }

    fun togglePasswordRules() =
        { it: SignInEnrollmentCredentialsModelState ->
            it.copy(
                isShowingUsernameRules = false,
                isShowingPasswordRules = !it.isShowingPasswordRules
            )
        }

    fun acknowledgeGenericError() = { it: SignInEnrollmentCredentialsModelState ->
        it.copy(error = null, showingProgress = false)
    }

    fun startSubmission() =
        { it: SignInEnrollmentCredentialsModelState ->
            it.copy(error = null, isSubmitting = true)
        }

    /**
     * Unlike the validation path, these violations are applied without checking that the current
     * text still matches what was submitted.
     */
    fun showSubmissionInvalidCredentials(result: EnrollmentResult.CredentialsInvalid) =
        { it: SignInEnrollmentCredentialsModelState ->
            it.copy(
                usernameViolations = result.username.violatedRules,
                passwordViolations = result.password.violatedRules,
                isSubmitting = false
            )
        }

    /**
     * Shows a generic error message from a string resource; acknowledgeGenericError clears it
     * again.
     */
    fun showSubmissionFailure() =
        { it: SignInEnrollmentCredentialsModelState ->
            it.copy(
                isSubmitting = false,
                error = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again)
            )
        }
}
