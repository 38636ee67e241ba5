/*
 * Supplies the current user's id to the conversations module by reading the raw value from UserDao
 * and wrapping it in a UserId.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.user.persistence.UserDao
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.persistence.UserDataSource

internal class SqliteUserDataSource(
  private val userDao: UserDao,
) : UserDataSource {

  /**
   * Never returns null; the id always comes from requireCurrentUserWelnemexId.
   */
  override fun getCurrentUserIdSync(): UserId {
    return userDao.requireCurrentUserWelnemexId().let { UserId(it) }
  }
}
