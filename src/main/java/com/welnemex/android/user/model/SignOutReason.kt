/*
 * Sealed, so an exhaustive when must handle all ten cases; only Unauthorized and ExistingUser
 * carry data, and the rest are singleton objects.
 */
package com.welnemex.android.user.model

import java.util.UUID

sealed class SignOutReason {
  object RemoveRequested : SignOutReason()
  object RecoveryRequested : SignOutReason()
  /**
   * autoTimeUpdatesEnabled is true whenever the caller omits it.
   */
  data class Unauthorized(val autoTimeUpdatesEnabled : Boolean = true) : SignOutReason()
  object ExceededPasscodeAttempts : SignOutReason()
  object ForgotPasscode : SignOutReason()
  object SignOut : SignOutReason()
  object AccountLocked : SignOutReason()
  data class ExistingUser(val userIdForSwitch: UUID?) : SignOutReason()
  object IncompleteSignIn : SignOutReason()
  object DatabaseNotCreated : SignOutReason()
}
