/*
 * Submits a two-factor answer from settings to the network service and turns its
 * VerifyAuthMethodResult into this use case's own Result. run passes every Params field straight
 * to verifyViaAuthMethod and then branches on the outcome. A full sign-in first goes through
 * SignInSuccessProcessor so its side effects run before Success is returned. Recovery and new
 * enrollment succeed directly, and the remaining outcomes map one-to-one onto failure cases.
 */
package com.welnemex.android.multiauth.twofactor.usecase

import arrow.core.Either
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Uses [TwoFactorNetworkService] to verify a previously gathered [VerifyAuthMethod],
 * and triggers sign-in processing via the [SignInSuccessProcessor].
 */
class SettingsTwoFactorVerificationUseCase(
    private val twoFactorNetworkService: TwoFactorNetworkService,
    val signInSuccessProcessor: SignInSuccessProcessor,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<SettingsTwoFactorVerificationUseCase.Params, SettingsTwoFactorVerificationUseCase.Result>(
    dispatcherProvider
) {

    /**
     * Fields are forwarded unchanged to verifyViaAuthMethod; rememberDevice and
     * defaultDeliveryMethod may be null, while setAsDefaultAuthMethod must always be given.
     */
    data class Params(
        val verifyAuthMethod: VerifyAuthMethod,
        val answer: String,
        val rememberDevice: Boolean?,
        val setAsDefaultAuthMethod: Boolean,
        val defaultDeliveryMethod: DeliveryMethod?
    )

    /**
     * A narrower outcome set than VerifyAuthMethodResult: the three success kinds collapse into
     * Success, and MustEnrollIn2FA has no case of its own.
     */
    sealed class Result {
        data class Success(
            val username: String?
        ) : Result()

        object GenericFailure : Result()
        object DoSError : Result()
        object IncorrectCode : Result()
        object NeedsHighRiskAuth : Result()
        object UnauthorizedUser : Result()
    }

    override suspend fun run(params: Params): Result {
        val verifiedResult: VerifyAuthMethodResult = twoFactorNetworkService.verifyViaAuthMethod(
            verifyAuthMethod = params.verifyAuthMethod,
            answer = params.answer,
            rememberDevice = params.rememberDevice,
            setAsDefaultAuthMethod = params.setAsDefaultAuthMethod,
            defaultDeliveryMethod = params.defaultDeliveryMethod
        )
        // The when is used as an expression over VerifyAuthMethodResult, so any new case there
        // must be mapped here before this compiles.
        return when (verifiedResult) {
            is VerifyAuthMethodResult.SuccessfulSignIn -> {
                // Ensure the same side effects from a sign in take place in this case.
                when (val processSuccessResult = signInSuccessProcessor.processSuccess(verifiedResult.successfulSignIn)) {
                    is Either.Right -> Unit // no-op; proceed
                    is Either.Left -> {
                        val existingUser = processSuccessResult.value
                        // A Left from processSuccess is not turned into a failure Result: it
                        // throws, so the exception reaches the caller of the use case instead.
                        throw IllegalStateException(
                            "Existing user should not be detected from the settings flow, as this would be the active user."
                        )
                    }
                }
                Result.Success(
                    username = verifiedResult.successfulSignIn.user.username
                )
            }

            is VerifyAuthMethodResult.SuccessfulRecovery -> Result.Success(
                username = verifiedResult.username
            )

            // Enrollment carries no user data here, so Success reports a null username.
            VerifyAuthMethodResult.SuccessfulNewUserEnrollment -> Result.Success(
                username = null
            )

            VerifyAuthMethodResult.DoSError -> Result.DoSError
            VerifyAuthMethodResult.IncorrectCode -> Result.IncorrectCode
            // Needing 2FA enrollment is reported to callers as a plain GenericFailure.
            VerifyAuthMethodResult.MustEnrollIn2FA -> Result.GenericFailure
            VerifyAuthMethodResult.NeedsHighRiskAuth -> Result.NeedsHighRiskAuth
            VerifyAuthMethodResult.UnauthorizedUser -> Result.UnauthorizedUser
            VerifyAuthMethodResult.GenericFailure -> Result.GenericFailure
        }
    }
}
