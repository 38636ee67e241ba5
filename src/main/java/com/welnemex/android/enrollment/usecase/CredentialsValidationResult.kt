package com.welnemex.android.enrollment.usecase

import com.welnemex.android.enrollment.network.EnrollmentCredentialsValidation

/**
 * Result of remote credential validation.
 */
sealed class CredentialsValidationResult {

    /**
     * Call was successful and the credentials are valid as is.
     */
    object CredentialsValid : CredentialsValidationResult()

    /**
     * Call was successful but the credentials were found to be invalid.
     * Will contain errors.
     */
    data class CredentialsInvalid(
        val username: EnrollmentCredentialsValidation,
        val password: EnrollmentCredentialsValidation
    ) : CredentialsValidationResult()

    /**
     * Remote validation is not available for the user.
     */
    object ValidationNotAvailableForUser : CredentialsValidationResult()

    /**
     * Call was not successful.
     */
    object Failure : CredentialsValidationResult()

    /**
     * Call was unauthorized.
     */
    object Unauthorized : CredentialsValidationResult()
}
