/*
 * Models the three outcomes of a passcode check: accepted, rejected with attempts left, or forced
 * sign-out.
 */
package com.welnemex.android.passcode.usecase

sealed class VerifyPasscodeResult {
    object Success : VerifyPasscodeResult()
    data class AttemptFailed(val attemptsRemaining: Int) : VerifyPasscodeResult()
    object SignOut : VerifyPasscodeResult()
}
