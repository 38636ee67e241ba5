/*
 * Suspending read and write of the stored UserId; getUserId returns a non-null value.
 */
package com.welnemex.zelle.core.common.persistence

import com.welnemex.zelle.core.common.model.UserId

public interface UserIdStorage {
    public suspend fun getUserId(): UserId
    public suspend fun storeUserId(userId: UserId)
}
