/*
 * Declares a suspending lookup of the current user's id, so an implementation may switch threads.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserId

interface CurrentUserIdProvider {
    suspend fun readCurrentUserId(): UserId
}
