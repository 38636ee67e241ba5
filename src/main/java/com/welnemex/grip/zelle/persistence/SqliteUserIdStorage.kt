package com.welnemex.grip.zelle.persistence

import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.persistence.UserIdStorage

class SqliteUserIdStorage(
    private val userLocalDataSource: UserLocalDataSource,
) : UserIdStorage {
    /**
     * The id is read from the current local user on each call.
     */
    override suspend fun getUserId(): UserId = UserId(id = userLocalDataSource.requireCurrentUserId().id)

    override suspend fun storeUserId(userId: UserId) {
        // No-op
    }
}
