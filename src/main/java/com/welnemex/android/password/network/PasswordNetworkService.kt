/*
 * Coroutine-facing contract for password operations that returns domain result types rather than
 * raw network responses.
 */
package com.welnemex.android.password.network

import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult

interface PasswordNetworkService {
    suspend fun getPasswordRules(): GetPasswordRulesResult
    suspend fun validatePassword(password: String): ValidatePasswordResult
    /**
     * The new password comes first and the old one second, so callers must not swap them.
     */
    suspend fun changePassword(newPassword: String, oldPassword: String): ChangePasswordResult
}
