/*
 * Fetches the current user's phone numbers from the profile network service, keyed by the user id
 * read from the DAO. The result is either a UserProfileError or a non-empty list, so a success
 * never carries an empty list.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import arrow.core.NonEmptyList

import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetUserPhoneNumbersUseCase(
    val userDao: UserDao,
    val service: UserProfileNetworkService,
    dispatchers: DispatcherProvider,
) :
    SingleUseCase<
        Unit, Either<UserProfileError, NonEmptyList<UserPhoneNumber>>,
    >(dispatchers) {

  override suspend fun run(params: Unit): Either<UserProfileError, NonEmptyList<UserPhoneNumber>> {
    // The id comes from local storage, because params is only Unit.
    val id = userDao.readCurrentUserId()
    return service.getUserPhoneNumbers(id)
  }
}
