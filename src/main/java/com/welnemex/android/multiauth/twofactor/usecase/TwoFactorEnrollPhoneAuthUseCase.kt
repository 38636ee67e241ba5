package com.welnemex.android.multiauth.twofactor.usecase

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.PhoneEnrollmentResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Initiates an enrollment in phone/SMS authentication only.  No Symantec or email fallbacks
 * exist here.
 */
class TwoFactorEnrollPhoneAuthUseCase internal constructor(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<TwoFactorEnrollPhoneAuthUseCase.Params, TwoFactorEnrollPhoneAuthUseCase.Result>(
    dispatcherProvider
) {

    /**
     * The number and country code are passed on as given, with no formatting or checks here. The
     * server decides validity and reports InvalidPhoneNumber.
     */
    data class Params(
        val phoneNumber: String,
        val countryCode: String
    )

    /**
     * Nothing is written to local storage, unlike the Symantec delete. The caller must keep the
     * returned enrollmentId for the next step.
     */
    override suspend fun run(params: Params): Result =
        when (val result = twoFactorNetworkService.enrollViaPhone(
            phoneNumber = params.phoneNumber,
            countryCode = params.countryCode
        )) {
            is PhoneEnrollmentResult.Success -> Result.Success(result.enrollmentId)
            /**
             * No else branch: adding a PhoneEnrollmentResult variant breaks compilation until it
             * is mapped here. That keeps every server outcome visible to callers.
             */
            PhoneEnrollmentResult.GenericFailure -> Result.GenericFailure
            PhoneEnrollmentResult.DoSError -> Result.DoSError
            PhoneEnrollmentResult.InvalidPhoneNumber -> Result.InvalidPhoneNumber
            PhoneEnrollmentResult.UnableToEnroll -> Result.UnableToEnroll
            PhoneEnrollmentResult.NeedsHighRisk -> Result.NeedsHighRisk
            PhoneEnrollmentResult.UnauthorizedUser -> Result.UnauthorizedUser
        }

    sealed class Result {
        /**
         * Only the enrollmentId is returned. Unlike the email use case, the entered phone number
         * is not echoed back.
         */
        data class Success(val enrollmentId: EnrollmentId) : Result()


        /**
         * An invalid phone number was entered when attempting to enroll in TwoFactor
         */
        object InvalidPhoneNumber : Result()

        /**
         * This phone number could not be enrolled in TwoFactor
         */
        object UnableToEnroll : Result()

        /**
         * Indicates that enrolling the requested type will cause an exponential wait on the next
         * enrollment attempt if unsuccessful to protect against dictionary attacks. Enroll in an
         * escalated level of security (Symantec) to circumvent.
         */
        object DoSError : Result()


        /**
         * Indicates that there was a network or unknown error. Try enrolling again.
         */
        object GenericFailure : Result()

        /**
         * Indicates we are unable to do SMS+2FA enrollment with the server and that we have lowered
         * risk level on the user, or they were already at low risk. Try enrolling again with high
         * risk level to return to SMS+2FA enrollment ability.
         */
        object NeedsHighRisk : Result()

        /**
         * Indicates the MFA account does not have access to the member
         */
        object UnauthorizedUser : Result()
    }
}
