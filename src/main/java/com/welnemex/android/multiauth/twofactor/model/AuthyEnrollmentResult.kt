/*
 * Closed set of outcomes for an Authy enrollment: success with the enrollment, an error carrying
 * messages, or one of five fixed failures.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class AuthyEnrollmentResult {
    data class Success(val enrollment: TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment): AuthyEnrollmentResult()

    data class AuthyError(val messages: List<String>): AuthyEnrollmentResult()

    object UnauthorizedUser: AuthyEnrollmentResult()
    object UnableToEnroll: AuthyEnrollmentResult()
    object NeedsHighRisk: AuthyEnrollmentResult()
    object DoSError: AuthyEnrollmentResult()
    object GenericFailure: AuthyEnrollmentResult()
}
