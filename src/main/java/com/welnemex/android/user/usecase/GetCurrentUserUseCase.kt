/*
 * Returns the locally stored user, or null, without using a dispatcher or base class.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserLocalDataSource

class GetCurrentUserUseCase(val userLocalDataSource: UserLocalDataSource) {
  suspend fun run(): UserVo? = userLocalDataSource.getUser()
}
