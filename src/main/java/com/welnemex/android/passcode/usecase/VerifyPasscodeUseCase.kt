/*
 * Compares an entered passcode with the current user's stored passcode and keeps a failure counter
 * in UserAuthRepository, which persists it across calls. A match resets the counter to zero, and
 * each mismatch increments it.
 */
package com.welnemex.android.passcode.usecase

import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class VerifyPasscodeUseCase(
    private val userDao: UserDao,
    private val userAuthRepository: UserAuthRepository,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<String, VerifyPasscodeResult>(dispatcherProvider) {
    override suspend fun run(params: String): VerifyPasscodeResult =
        if (userDao.requireCurrentUser().passcode == params) {
            userAuthRepository.numberOfAttempts = 0
            VerifyPasscodeResult.Success
        } else {
            val attemptNumber = userAuthRepository.numberOfAttempts + 1
            userAuthRepository.numberOfAttempts = attemptNumber
            // For example, after three earlier failures attemptNumber is 4, so the result is
            // AttemptFailed(1); the next mismatch makes it 5 and returns SignOut.
            if (attemptNumber == 5) VerifyPasscodeResult.SignOut else
                VerifyPasscodeResult.AttemptFailed(5 - attemptNumber)
        }
}
