/*
 * Reports whether a given passcode matches the one stored on the current user record.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class CheckPasscodeUseCase(private val userDao: UserDao, dispatchers: DispatcherProvider) :
    SingleUseCase<Passcode, Boolean>(dispatchers) {
  override suspend fun run(params: Passcode): Boolean {
    // Plain equality, so the stored and supplied values must be in the same form.
    return userDao.requireCurrentUser().passcode == params.value
  }
}
