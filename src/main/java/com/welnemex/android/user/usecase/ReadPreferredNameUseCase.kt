/*
 * Returns the preferred name from the current user record in the DAO. The result may be null, as
 * its String? type allows.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ReadPreferredNameUseCase(private val userDao: UserDao, dispatchers: DispatcherProvider) :
    SingleUseCase<Unit, String?>(dispatchers) {

  override suspend fun run(params: Unit): String? {
    return userDao.requireCurrentUser().preferredName
  }
}
