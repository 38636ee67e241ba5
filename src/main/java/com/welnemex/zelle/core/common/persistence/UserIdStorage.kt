package com.welnemex.zelle.core.common.persistence

import com.welnemex.zelle.core.common.model.UserId

public interface UserIdStorage {
    /**
     * Nullable, so callers must handle a missing id.
     */
    public suspend fun getUserId(): UserId?
    public suspend fun storeUserId(userId: UserId)
}
