/*
 * Outcome of validating a password; only PasswordInvalid carries data, the list of violated rule
 * strings.
 */
package com.welnemex.android.password.usecase

sealed class ValidatePasswordResult {
  object PasswordValid : ValidatePasswordResult()
  data class PasswordInvalid(val violatedPasswordRules: List<String>) : ValidatePasswordResult()
  object ValidationNotAvailableForUser : ValidatePasswordResult()
  object Unauthorized : ValidatePasswordResult()
  object Error : ValidatePasswordResult()
}
