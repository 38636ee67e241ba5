/*
 * Sends a new email address to the profile service for the current user and stores it locally only
 * when the service returns Success. The service's result is returned either way.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.network.UpdateUserEmailResult
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserEmailUseCase(
    private val userDao: UserDao,
    private val service: UserProfileNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<String, UpdateUserEmailResult>(dispatchers) {

    override suspend fun run(
        params: String
    ): UpdateUserEmailResult {
        val userId = userDao.readCurrentUserId()
        // params is the new email address itself.
        val updateUserEmailResult = service.updateUserEmail(userId, params)

        if (updateUserEmailResult == UpdateUserEmailResult.Success) {
            userDao.updateUserEmail(params)
        }

        return updateUserEmailResult
    }
}
