/*
 * Sealed set of enrollment failures. It has the invalid-credentials, generic and unauthorized
 * cases also found in CredentialValidationFailure, adds MemoMode, and has no not-available case.
 */
package com.welnemex.android.enrollment.model

import com.welnemex.android.enrollment.network.EnrollmentCredentialsValidation

sealed class EnrollmentFailure {
    data class CredentialsInvalid(
        val username: EnrollmentCredentialsValidation,
        val password: EnrollmentCredentialsValidation
    ) : EnrollmentFailure()
    object GenericError : EnrollmentFailure()
    object Unauthorized: EnrollmentFailure()
    object MemoMode : EnrollmentFailure()
}
