package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Initiates an enrollment in email authentication only.
 * Within the context of the TwoFactor SDK, "email" refers to OTP authentication via email.
 * "Phone <--> Email" fallback DOES NOT exist.
 */
class TwoFactorEnrollEmailAuthUseCase internal constructor(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<String, TwoFactorEnrollEmailAuthUseCase.Result>(dispatcherProvider) {

    /**
     * Each variant mirrors one EmailEnrollmentResult, so callers never see the network layer's
     * types.
     */
    sealed class Result {
        /**
         * The email here is the address passed to run, echoed back unchanged. It is not a value
         * returned by the server.
         */
        data class Success(
            val email: String,
            val enrollmentId: EnrollmentId
        ) : Result()

        /**
         * An invalid email address was entered when attempting to enroll in email two factor
         */
        object InvalidEmail : Result()

        /**
         * Indicates that there was a network or unknown error. Try enrolling again.
         */
        object GenericFailure : Result()

        /**
         * Indicates that enrolling the requested type will cause an exponential wait on the next
         * enrollment attempt if unsuccessful to protect against dictionary attacks. Enroll in an
         * escalated level of security (Symantec) to circumvent.
         */
        object DoSError : Result()


        /**
         * Indicates we are unable to do email+2FA enrollment with the server and that we have lowered
         * risk level on the user, or they were already at low risk. Try enrolling again with high
         * risk level to return to email+2FA enrollment ability.
         */
        object HighRiskError : Result()

        /**
         * Indicates the MFA account does not have access to the member
         */
        object UnauthorizedUser : Result()
    }

    /**
     * @param params Client-provided email address to enroll.
     */
    override suspend fun run(params: String): Result =
        when (val result = twoFactorNetworkService.enrollViaEmail(params)) {
            is EmailEnrollmentResult.Success -> Result.Success(params, result.enrollmentId)
            // No else branch: adding an EmailEnrollmentResult variant breaks compilation until it
            // is mapped here. This keeps the two result sets one-to-one.
            EmailEnrollmentResult.GenericFailure -> Result.GenericFailure
            EmailEnrollmentResult.DoSError -> Result.DoSError
            EmailEnrollmentResult.InvalidEmail -> Result.InvalidEmail
            EmailEnrollmentResult.HighRiskError -> Result.HighRiskError
            EmailEnrollmentResult.UnauthorizedUser -> Result.UnauthorizedUser
        }
}
