/*
 * Sends a new address, a note and a conversations-backup flag to the profile service for the
 * current user. If the service reports Success, it copies the address into the local user record.
 * Whatever the service returns is handed back unchanged, and any result other than Success leaves
 * local data untouched.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.Address
import com.welnemex.android.user.network.UpdateUserAddressResult
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserAddressUseCase(
    val userDao: UserDao,
    val service: UserProfileNetworkService,
    dispatchers: DispatcherProvider
) : SingleUseCase<UpdateUserAddressUseCase.Params, UpdateUserAddressResult>(dispatchers) {

    data class Params(
        val address: Address,
        val note: String,
        val conversationsBackupEnabled: Boolean
    )

    override suspend fun run(
        params: Params
    ): UpdateUserAddressResult {
        val userId = userDao.readCurrentUserId()

        val updateUserAddressResult =
            service.updateUserAddress(
                userId,
                params.address,
                params.note,
                params.conversationsBackupEnabled
            )

        /**
         * Only the address is stored locally; the note and the backup flag go only to the service.
         */
        if (updateUserAddressResult == UpdateUserAddressResult.Success) {
            userDao.updateUserAddress(params.address)
        }

        return updateUserAddressResult
    }
}
