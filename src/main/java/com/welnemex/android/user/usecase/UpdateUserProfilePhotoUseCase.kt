/*
 * Uploads a photo file as the current user's profile photo and, when the service answers with
 * Either.Right, saves the current time as the photo's last-updated time in the local user store;
 * the service's Either is returned unchanged.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.network.UserProfileSuccess
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.io.File

class UpdateUserProfilePhotoUseCase(
        private val userDao: UserDao,
        private val service: UserProfileNetworkService,
        private val currentTimeProvider: DateUtil.CurrentTimeProvider,
        dispatchers: DispatcherProvider
) : SingleUseCase<File, Either<UserProfileError, UserProfileSuccess>>(dispatchers) {
    override suspend fun run(params: File): Either<UserProfileError, UserProfileSuccess> {
        val id = userDao.readCurrentUserId()
        // also runs the local write as a side effect, so callers still get the service result
        // after the timestamp is saved.
        return service.updateUserProfilePhoto(id, params).also {
            when(it) {
                is Either.Right -> {
                    userDao.setUserProfilePhotoLastUpdated(currentTimeProvider.currentTime())
                }
                is Either.Left -> {
                }
            }
        }
    }
}
