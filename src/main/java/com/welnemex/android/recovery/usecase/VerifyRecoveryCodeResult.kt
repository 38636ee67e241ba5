/*
 * Sealed outcomes of verifying a recovery code; only Success carries data, the username.
 */
package com.welnemex.android.recovery.usecase

sealed class VerifyRecoveryCodeResult {
    data class Success(val username: String) : VerifyRecoveryCodeResult()
    /**
     * Kept apart from InvalidCode, so callers can tell a failed request from a rejected code.
     */
    object RequestFailure : VerifyRecoveryCodeResult()
    object InvalidCode : VerifyRecoveryCodeResult()
    object AccountNeedsAttention : VerifyRecoveryCodeResult()
    object Unauthorized : VerifyRecoveryCodeResult()
    object TooManyRequests : VerifyRecoveryCodeResult()
}
