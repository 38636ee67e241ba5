/*
 * Models two dialog cases, and only the delete request carries a user entry.
 */
package com.welnemex.android.auth.presentation

import com.welnemex.android.user.persistence.UserManager

sealed class DialogType {
  object Forgot : DialogType()
  data class RequestDelete(val user: UserManager.UserEntry) : DialogType()
}
