/*
 * Outcome of decoding a password-validation error: either the violated rule names or an
 * unrecognized fallback.
 */
package com.welnemex.android.recovery.network

sealed class ValidateRecoveryPasswordErrorResult {
    data class ViolatedRules(val violatedRules: List<String>) : ValidateRecoveryPasswordErrorResult()
    object NotRecognizedByClient : ValidateRecoveryPasswordErrorResult()
}
