/*
 * Sealed outcome of enrolling an external authenticator app; only Success carries data, while the
 * other four cases are data-free singletons.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class ExternalAuthAppEnrollmentResult {
    /**
     * Pairs the created enrollment with an authenticationCode string.
     */
    data class Success(val enrollment: TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment, val authenticationCode: String) : ExternalAuthAppEnrollmentResult()
    object DoSError : ExternalAuthAppEnrollmentResult()
    object GenericFailure : ExternalAuthAppEnrollmentResult()
    object HighRiskError : ExternalAuthAppEnrollmentResult()
    object UnauthorizedUser : ExternalAuthAppEnrollmentResult()
}
