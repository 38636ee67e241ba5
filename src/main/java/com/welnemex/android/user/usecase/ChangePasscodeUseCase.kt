/*
 * Writes the passcode's value through the DAO's update call and returns nothing; the dispatchers
 * are only handed to the SingleUseCase base.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ChangePasscodeUseCase(
    private val userDao: UserDao,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Passcode, Unit>(dispatchers) {

  override suspend fun run(params: Passcode) {
    userDao.updateUserPasscode(params.value)
  }
}
