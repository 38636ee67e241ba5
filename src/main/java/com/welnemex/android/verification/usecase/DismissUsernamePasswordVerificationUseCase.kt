/*
 * Dismisses a username/password verification task and reports Success or Failure. The caller
 * supplies the body and the task id, and the user id is read from UserDao at call time. The
 * response is awaited, and non-204 codes pass through the error handler. Exceptions are not caught
 * here.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.verification.network.DismissVerifyUsernamePassword
import com.welnemex.android.verification.network.VerificationApi

class DismissUsernamePasswordVerificationUseCase(
    private val api: VerificationApi,
    private val userDao: UserDao,
    private val errorHandler: DefaultApiErrorHandler
) {

    /**
     * The result carries no detail, so callers only learn whether the server answered 204.
     */
    sealed class DismissVerificationResult {
        object Success : DismissVerificationResult()
        object Failure : DismissVerificationResult()
    }

    /**
     * The path uses readCurrentUserId().id, not the Welnemex id used when answering questions.
     */
    suspend fun execute(dismissVerifyUsernamePassword: DismissVerifyUsernamePassword, taskId: String): DismissVerificationResult {
        return api.dismissVerifyUsernamePasswordAsync(
            userDao.readCurrentUserId().id,
            taskId,
            dismissVerifyUsernamePassword
        ).await()
            .let { response ->
                if (response.code == 204) {
                    DismissVerificationResult.Success
                } else {
                    errorHandler.handleResponse(response)
                    DismissVerificationResult.Failure
                }
            }
    }

}
