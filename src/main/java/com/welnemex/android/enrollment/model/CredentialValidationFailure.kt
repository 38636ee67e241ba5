/*
 * Closed set of ways a credential check can fail. Only CredentialsInvalid carries data, one
 * validation result for the username and one for the password.
 */
package com.welnemex.android.enrollment.model

import com.welnemex.android.enrollment.network.EnrollmentCredentialsValidation

/**
 * Being sealed, a when over it can cover all four cases without an else branch.
 */
sealed class CredentialValidationFailure {
    object ValidationNotAvailableForUser : CredentialValidationFailure()
    data class CredentialsInvalid(
        val username: EnrollmentCredentialsValidation,
        val password: EnrollmentCredentialsValidation
    ) : CredentialValidationFailure()
    object GenericError : CredentialValidationFailure()
    object Unauthorized : CredentialValidationFailure()
}
