package com.welnemex.android.signin.usecase

import arrow.core.Either
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.SuccessfulSignInResult
import com.welnemex.android.user.model.UserVo

/**
 * Handle all needed processing after a successful user signin.
 */
interface SignInSuccessProcessor {

    /**
     * Process a successful Sign-In result
     *
     * @param successResult the successful sign-in result to process
     * @return Right(Unit) on a successful execution
     * @return Left(ExistingUserDetected) if an existing user was detected
     */
    suspend fun processSuccess(successResult: SuccessfulSignInResult): Either<ExistingUserDetected, Unit> =
        with(successResult) {
            // Unpacks the result's fields and forwards them, so implementers only have to provide
            // the five-argument overload.
            processSuccess(user, timeBasedPasscodeConfiguration, primaryInstitutionId, jwt, taskId)
        }

    /**
     * Process a successful Sign-In response
     *
     * @return Right(Unit) on a successful execution
     * @return Left(ExistingUserDetected) if an existing user was detected
     */
    suspend fun processSuccess(
        user: UserVo,
        timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration?,
        primaryInstitutionId: InstitutionId?,
        jwt: String?,
        taskId: String?
    ): Either<ExistingUserDetected, Unit>
}
