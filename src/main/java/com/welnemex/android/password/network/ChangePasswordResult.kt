/*
 * Lists the outcomes of a password change; PasswordInvalid reports whether the old password was
 * rejected and which rules the new one broke.
 */
package com.welnemex.android.password.network

sealed class ChangePasswordResult {
    object Success : ChangePasswordResult()
    data class PasswordInvalid(
        val oldPasswordInvalid: Boolean,
        val violatedPasswordRules: List<String>
    ) : ChangePasswordResult()

    object MemoMode : ChangePasswordResult()
    object Error : ChangePasswordResult()
}
