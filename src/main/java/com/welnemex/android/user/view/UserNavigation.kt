/*
 * Declares the user actions a host activity provides; the switch-user sheet casts its activity to
 * this type to delete a profile.
 */
package com.welnemex.android.user.view

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

interface UserNavigation {
    fun promptSwitchUser()

    fun switchUser(localUserId: UUID)

    fun switchUser()

    fun promptPasscode()

    fun deleteUserFromSettings(reason: SignOutReason)

    fun deleteUser(localUserId: UUID, reason: SignOutReason)

    fun addUser()

}
