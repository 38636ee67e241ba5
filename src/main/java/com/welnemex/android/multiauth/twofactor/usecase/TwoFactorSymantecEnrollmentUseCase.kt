/*
 * Enrolls the user in two-factor authentication with a Symantec credential ID by calling the
 * network service once and converting its outcome into a sealed Result. Each failure maps to a
 * singleton object of the same name. Success is rebuilt as a data class that holds the ID the
 * caller passed in, so later steps can use the enrolled credential without reading the network
 * result.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.SymantecEnrollmentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class TwoFactorSymantecEnrollmentUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<TwoFactorSymantecEnrollmentUseCase.Params, TwoFactorSymantecEnrollmentUseCase.Result>(
    dispatcherProvider,
) {

    data class Params(val credentialId: String)

    /**
     * Sealed so that a when over Result can be exhaustive without an else branch; only Success
     * carries data.
     */
    sealed class Result {
        data class Success(val credentialId: String) : Result()
        object GenericFailure : Result()
        object DoSError : Result()
        object UnauthorizedUser : Result()
        object HighRiskError : Result()
        object UserAlreadyEnrolled : Result()
        object CredentialIdInvalid : Result()
        object CredentialAlreadyUsedForAnotherUser : Result()
        object TooManyCredentials : Result()
    }

    override suspend fun run(params: Params): Result {
        return when (twoFactorNetworkService.enrollViaSymantec(params.credentialId)) {
            is SymantecEnrollmentResult.Success -> {
                // The ID comes from params, not from the response, so enrolling with ID abc always
                // yields Success("abc").
                Result.Success(params.credentialId)
            }
            SymantecEnrollmentResult.DoSError -> Result.DoSError
            SymantecEnrollmentResult.GenericFailure -> Result.GenericFailure
            SymantecEnrollmentResult.HighRiskError -> Result.HighRiskError
            SymantecEnrollmentResult.CredentialAlreadyUsedForAnotherUser -> Result.CredentialAlreadyUsedForAnotherUser
            SymantecEnrollmentResult.CredentialIdInvalid -> Result.CredentialIdInvalid
            SymantecEnrollmentResult.UserAlreadyEnrolled -> Result.UserAlreadyEnrolled
            SymantecEnrollmentResult.TooManyCredentials -> Result.TooManyCredentials
            SymantecEnrollmentResult.UnauthorizedUser -> Result.UnauthorizedUser
        }
    }
}
