/*
 * Outcomes of a password reset: a login response on success, the broken password rules, or the
 * unauthorized, memo-mode or generic error cases.
 */
package com.welnemex.android.recovery.usecase

import com.welnemex.android.signin.network.LoginResponse

sealed class ResetPasswordResult {
    data class Success(val response: LoginResponse) : ResetPasswordResult()
    data class PasswordInvalid(val violatedPasswordRules: List<String>) : ResetPasswordResult()
    object Unauthorized : ResetPasswordResult()
    object MemoMode : ResetPasswordResult()
    object Error : ResetPasswordResult()
}
