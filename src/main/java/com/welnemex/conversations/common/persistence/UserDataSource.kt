/*
 * Returns the current user's identifier directly, with no suspension or callback.
 */
package com.welnemex.conversations.common.persistence

import com.welnemex.conversations.author.model.UserId

interface UserDataSource {
    fun getCurrentUserIdSync(): UserId
}
