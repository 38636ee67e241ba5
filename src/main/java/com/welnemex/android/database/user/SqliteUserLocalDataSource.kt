/*
 * Exposes the stored current user through suspend functions by passing each call straight to the
 * DAO, turning an empty Option into null.
 */
package com.welnemex.android.database.user

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource

internal class SqliteUserLocalDataSource(
  private val userDao: UserDao
) : UserLocalDataSource {

  /**
   * Null when no user row is stored (before the first sign-in).
   */
  override suspend fun getUser(): UserVo? {
    return userDao.readCurrentUser().orNull()
  }

  override suspend fun requireCurrentUserId(): UserId {
    return userDao.readCurrentUserId()
  }

}
