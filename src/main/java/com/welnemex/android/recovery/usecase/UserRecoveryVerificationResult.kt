/*
 * Sealed outcomes of a user recovery verification, so a when over them must cover every case.
 */
package com.welnemex.android.recovery.usecase

sealed class UserRecoveryVerificationResult {
    object MustVerifyOOB : UserRecoveryVerificationResult()
    /**
     * The only case that carries data: a list of error messages.
     */
    data class AuthyError(val messages: List<String>) :
        UserRecoveryVerificationResult()
    object Unauthorized : UserRecoveryVerificationResult()
    object MismatchPhoneNumber : UserRecoveryVerificationResult()
    object TooManyAttempts : UserRecoveryVerificationResult()
    object Failure: UserRecoveryVerificationResult()
}
