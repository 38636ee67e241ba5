/*
 * Sends the current user's phone numbers to the profile service and, only on Success, stores the
 * first number in the local user record; the service result is returned as is.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UpdateUserPhoneResult
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserPhoneNumbersUseCase(
        val userDao: UserDao,
        val service: UserProfileNetworkService,
        dispatchers: DispatcherProvider
) : SingleUseCase<List<UserPhoneNumber>, UpdateUserPhoneResult>(dispatchers) {
    override suspend fun run(params: List<UserPhoneNumber>): UpdateUserPhoneResult {
        val id = userDao.readCurrentUserId()
        val result = service.updateUserPhoneNumbers(id, params)
        if (result == UpdateUserPhoneResult.Success) {
                // Only the first entry is kept locally, and first() throws on an empty list.
                userDao.updateUserPhoneNumber(params.first().phoneNumber)
        }
        return result
    }
}
