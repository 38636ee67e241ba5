/*
 * Updates the current user's individual profile on the server and, on Either.Right, writes the
 * same changes into the stored user record. The stored user supplies the id plus the middle name
 * and address, which are sent back unchanged; the service's Either is returned as is.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.network.UserProfileSuccess
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserProfileUseCase(
    private val userDao: UserDao,
    private val networkService: UserProfileNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<UpdateUserProfileUseCase.Params, Either<UserProfileError, UserProfileSuccess>>(dispatcherProvider) {

    /**
     * Fields the caller may change; on success each replaces the matching field of the stored
     * user.
     */
    data class Params(
        val email: String,
        val firstName: String,
        val lastName: String,
        val phoneNumber: String
    )

    override suspend fun run(params: Params): Either<UserProfileError, UserProfileSuccess> {
        val vo = userDao.requireCurrentUser()
        val id = UserId(vo.welnemexId)
        return networkService.updateIndividualUserProfile(
                id,
                params.email,
                params.firstName,
                vo.middleName,
                params.lastName,
                params.phoneNumber,
                vo.address).also {
            when(it) {
                is Either.Right -> {
                    // Copies the record read before the request with the four new values, keeping
                    // its middle name, address and all other fields.
                    userDao.updateUser(
                            vo.copy(
                                    firstName = params.firstName,
                                    lastName = params.lastName,
                                    email = params.email,
                                    phoneNumber = params.phoneNumber
                            )
                    )
                }
                is Either.Left -> {
                }
            }
        }
    }
}
