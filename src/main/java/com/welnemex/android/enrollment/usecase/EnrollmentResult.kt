package com.welnemex.android.enrollment.usecase

import com.welnemex.android.enrollment.network.EnrollmentCredentialsValidation
import com.welnemex.android.signin.network.LoginResponse

/**
 * Result of enrolling a user.
 */
sealed class EnrollmentResult {

    /**
     * Call was successful and returned a login response.
     */
    data class Success(val response: LoginResponse) : EnrollmentResult()

    /**
     * Call was successful but returned rule information that was not met by
     * the username and password parameters.
     */
    data class CredentialsInvalid(
        val username: EnrollmentCredentialsValidation,
        val password: EnrollmentCredentialsValidation
    ) : EnrollmentResult()

    /**
     * Call was not successful.
     */
    object Failure : EnrollmentResult()

    /**
     * Call was unauthorized.
     */
    object Unauthorized : EnrollmentResult()

    /**
     * We were unable to enroll the user because we are in Memo mode
     */
    object MemoMode : EnrollmentResult()
}
