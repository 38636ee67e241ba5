/*
 * Enrolls a user in Authy-based two-factor authentication and turns the network outcome into this
 * use case's own result type. The email, phone number, country code and delivery method are passed
 * unchanged to the network service. The service's AuthyEnrollmentResult is then mapped by the
 * private extension at the bottom of the file. Callers run the use case through the SingleUseCase
 * base with a DispatcherProvider and only ever see Result values.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class TwoFactorEnrollmentAuthyUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<TwoFactorEnrollmentAuthyUseCase.Params, TwoFactorEnrollmentAuthyUseCase.Result>(dispatcherProvider) {

    /**
     * Makes one network call and returns its mapped outcome; the use case keeps no state between
     * calls.
     */
    override suspend fun run(params: Params): Result {
        return twoFactorNetworkService.enrollViaAuthy(
            params.email,
            params.phoneNumber,
            params.countryCode,
            params.deliveryMethod
        ).TwoFactorEnrollmentResults()
    }

    data class Params(
        val email: String,
        val phoneNumber: String,
        val countryCode: String,
        val deliveryMethod: DeliveryMethod
    )

    /**
     * Each service outcome maps to one case here; only Success carries the enrollment, and only
     * AuthyError carries messages.
     */
    sealed class Result {
        data class Success(val enrollment: TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment) : Result()
        data class AuthyError(val messages: List<String>) : Result()
        object UnauthorizedUser : Result()
        object UnableToEnroll : Result()
        object HighRiskAuthError : Result()
        object DoSError : Result()
        object GenericFailure : Result()
    }
}

/**
 * The when is used as an expression, so it must cover every service outcome; a new case there will
 * not compile until it is mapped here.
 */
private fun AuthyEnrollmentResult.TwoFactorEnrollmentResults(): TwoFactorEnrollmentAuthyUseCase.Result {
    return when (this) {
        // NeedsHighRisk is the one outcome whose name differs here, surfacing as
        // HighRiskAuthError.
        AuthyEnrollmentResult.NeedsHighRisk -> TwoFactorEnrollmentAuthyUseCase.Result.HighRiskAuthError
        AuthyEnrollmentResult.DoSError -> TwoFactorEnrollmentAuthyUseCase.Result.DoSError
        is AuthyEnrollmentResult.Success -> TwoFactorEnrollmentAuthyUseCase.Result.Success(enrollment)
        // An Authy error without messages is reported as a generic failure
        is AuthyEnrollmentResult.AuthyError -> if (this.messages.isNotEmpty()) TwoFactorEnrollmentAuthyUseCase.Result.AuthyError(messages = messages) else TwoFactorEnrollmentAuthyUseCase.Result.GenericFailure
        // GenericFailure is reached both directly and from an AuthyError with an empty message
        // list, so callers cannot tell the two apart.
        AuthyEnrollmentResult.GenericFailure -> TwoFactorEnrollmentAuthyUseCase.Result.GenericFailure
        AuthyEnrollmentResult.UnableToEnroll -> TwoFactorEnrollmentAuthyUseCase.Result.UnableToEnroll
        AuthyEnrollmentResult.UnauthorizedUser -> TwoFactorEnrollmentAuthyUseCase.Result.UnauthorizedUser
    }
}
