/*
 * Models enrollment outcomes as a sealed hierarchy where only success carries the enrolled method,
 * so a when over a result can cover every case without an else branch.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class SymantecEnrollmentResult {
    /**
     * Enrollment succeeded.
     */
    data class Success(
        val enrollment: TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
    ) : SymantecEnrollmentResult()

    /**
     * Each failure holds no data, so one shared instance stands for it.
     */
    object DoSError : SymantecEnrollmentResult()
    object GenericFailure : SymantecEnrollmentResult()
    object HighRiskError : SymantecEnrollmentResult()
    object UnauthorizedUser : SymantecEnrollmentResult()
    object UserAlreadyEnrolled : SymantecEnrollmentResult()
    object CredentialIdInvalid : SymantecEnrollmentResult()
    object CredentialAlreadyUsedForAnotherUser : SymantecEnrollmentResult()
    object TooManyCredentials : SymantecEnrollmentResult()

}
