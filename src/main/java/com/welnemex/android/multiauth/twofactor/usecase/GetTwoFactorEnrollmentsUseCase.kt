/*
 * Fetches the user's two-factor enrollments from the network service, caches them in the
 * repository when the fetch succeeds, and returns them wrapped in this use case's own Result.
 * Every failure outcome is passed through as the matching Result case and leaves the repository as
 * it was. The use case keeps no state of its own; the repository's enrollments value is the only
 * thing it changes.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import arrow.core.toOption
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.GetTwoFactorEnrollmentsResult
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetTwoFactorEnrollmentsUseCase(
    private val twoFactorService: TwoFactorNetworkService,
    private val repository: TwoFactorEnrollmentsRepository,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<Unit, GetTwoFactorEnrollmentsUseCase.Result>(dispatcherProvider) {

    /**
     * Has one case for each service outcome; only Success carries data.
     */
    sealed class Result {
        data class Success(val enrollments: TwoFactorEnrollments) : Result()
        object NoEnrolledInfo : Result()
        object DoSError : Result()
        object GenericFailure : Result()
        object UnauthorizedUser : Result()
    }

    override suspend fun run(params: Unit): Result {
        return when (val result = twoFactorService.retrieveEnrollments()) {
            is GetTwoFactorEnrollmentsResult.Success -> {
                val enrollments = result.enrollments
                //persist in storage
                repository.enrollments.value = enrollments.toOption()

                //return success
                Result.Success(enrollments)
            }
            // The when has no else branch, so adding an outcome to the service's result forces a
            // matching case here before the code compiles.
            GetTwoFactorEnrollmentsResult.DoSError -> Result.DoSError
            GetTwoFactorEnrollmentsResult.NoEnrolledInfo -> Result.NoEnrolledInfo
            GetTwoFactorEnrollmentsResult.GenericFailure -> Result.GenericFailure
            GetTwoFactorEnrollmentsResult.UnauthorizedUser -> Result.UnauthorizedUser
        }
    }
}
