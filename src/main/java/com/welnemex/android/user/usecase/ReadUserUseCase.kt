/*
 * Returns the current user record from the DAO as a non-null UserVo. Unlike GetCurrentUserUseCase,
 * it goes through the SingleUseCase base with dispatchers.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ReadUserUseCase(val userDao: UserDao, dispatchers: DispatcherProvider) :
    SingleUseCase<Unit, UserVo>(dispatchers) {

  override suspend fun run(params: Unit): UserVo {
    return userDao.requireCurrentUser()
  }
}
