/*
 * Reads the current user's id through the non-suspending UserDao call but runs it on the IO
 * dispatcher, so the caller's coroutine thread is not held by the DAO work.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

internal class CurrentUserIdInIoContextProvider(
    private val userDao: UserDao,
    private val dispatcherProvider: DispatcherProvider
) : CurrentUserIdProvider {
    override suspend fun readCurrentUserId(): UserId =
        withContext(dispatcherProvider.io) {
            userDao.readCurrentUserId()
        }
}
