/*
 * Supplies the Zelle username from the current local user. It returns Error when there is no
 * stored user or that user's username is null.
 */
package com.welnemex.grip.zelle.persistence

import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.zelle.core.common.persistence.GetUsernameResult
import com.welnemex.zelle.core.common.persistence.UsernameDataSource

class SqliteUserNameStorage(
    private val userLocalDataSource: UserLocalDataSource,
) : UsernameDataSource {
    override suspend fun get(): GetUsernameResult =
        userLocalDataSource.getUser()?.username?.let {
            GetUsernameResult.Success(it)
        } ?: GetUsernameResult.Error
}
