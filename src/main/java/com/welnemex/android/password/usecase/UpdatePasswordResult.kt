/*
 * Outcome of a password change, saying which checks failed when the password is rejected.
 */
package com.welnemex.android.password.usecase

@Deprecated("Use ChangePasswordResult instead. It removes the Locked result because it should be handled globally.")
sealed class UpdatePasswordResult {
  object Success : UpdatePasswordResult()
  /**
   * oldPasswordInvalid flags a wrong current password; violatedPasswordRules lists the rules that
   * were broken.
   */
  data class PasswordInvalid(val oldPasswordInvalid: Boolean, val violatedPasswordRules: List<String>) : UpdatePasswordResult()
  object AccountLocked : UpdatePasswordResult()
  object MemoMode : UpdatePasswordResult()
  object Error : UpdatePasswordResult()
}
