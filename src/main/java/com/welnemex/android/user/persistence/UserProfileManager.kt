/*
 * Declares three account actions: adding a user, switching to one by local UUID, and removing one
 * with a SignOutReason.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

interface UserProfileManager {
    fun addUser()
    fun switchUser(localUserId: UUID)
    fun removeUser(localUserId: UUID, reason: SignOutReason)
}
