/*
 * Enrolls an external authenticator app under a user-chosen nickname and converts the network
 * outcome into this use case's result type. The nickname is the only input sent to the network
 * service. The private extension at the bottom maps each ExternalAuthAppEnrollmentResult to the
 * same-named case here. Execution goes through the SingleUseCase base, which receives the
 * dispatcher provider.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.ExternalAuthAppEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class TwoFactorEnrollmentExternalAppUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<TwoFactorEnrollmentExternalAppUseCase.Params, TwoFactorEnrollmentExternalAppUseCase.Result>(dispatcherProvider) {

    /**
     * The nickname is not checked here, so an empty string is passed straight to the service.
     */
    override suspend fun run(params: Params): Result {
        return twoFactorNetworkService.enrollViaExternalAuthApp(
            params.nickname
        ).TwoFactorEnrollmentResults()
    }

    data class Params(
        val nickname: String
    )

    /**
     * Success carries an authentication code alongside the enrollment, and unlike the Authy flow
     * there is no error case with messages.
     */
    sealed class Result {
        data class Success(
            val enrollment: TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment,
            val authenticationCode: String
        ) : Result()

        object HighRiskError : Result()
        object DoSError : Result()
        object GenericFailure : Result()
        object UnauthorizedUser : Result()
    }
}

/**
 * The mapping is one-to-one by name, and on success the enrollment and authentication code are
 * copied over unchanged; the when expression must stay exhaustive.
 */
private fun ExternalAuthAppEnrollmentResult.TwoFactorEnrollmentResults(): TwoFactorEnrollmentExternalAppUseCase.Result {
    return when (this) {
        ExternalAuthAppEnrollmentResult.DoSError -> TwoFactorEnrollmentExternalAppUseCase.Result.DoSError
        ExternalAuthAppEnrollmentResult.GenericFailure -> TwoFactorEnrollmentExternalAppUseCase.Result.GenericFailure
        ExternalAuthAppEnrollmentResult.HighRiskError -> TwoFactorEnrollmentExternalAppUseCase.Result.HighRiskError
        is ExternalAuthAppEnrollmentResult.Success -> TwoFactorEnrollmentExternalAppUseCase.Result.Success(enrollment = this.enrollment, authenticationCode = this.authenticationCode)
        ExternalAuthAppEnrollmentResult.UnauthorizedUser -> TwoFactorEnrollmentExternalAppUseCase.Result.UnauthorizedUser
    }
}
