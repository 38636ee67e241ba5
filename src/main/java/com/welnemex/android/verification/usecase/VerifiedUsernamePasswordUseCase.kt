/*
 * Sends a username and password for one verification task to the verification API under the
 * current user's id, then turns the HTTP reply into a task result. `run` awaits the call. Only a
 * 204 reply gives a success result. Any other code first goes through the shared error handler and
 * then gives an error result. Both results carry the same task id.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.verification.network.UserVerifiedUsernamePassword
import com.welnemex.android.verification.network.VerificationApi

class VerifiedUsernamePasswordUseCase(
    private val api: VerificationApi,
    private val userDao: UserDao,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<VerifiedUsernamePasswordEvent, TaskResult>(dispatchers) {
    override suspend fun run(params: VerifiedUsernamePasswordEvent): TaskResult {
        val response =
            api
                .verifyUsernamePassword(
                    userId = userDao.requireCurrentUserWelnemexId(),
                    taskId = params.taskId,
                    updateTaskEvent = params.toNetwork(),
                ).await()
        // 204 No Content signals a successful verification
        return if (response.code == 204) {
            TaskResult.Success(taskId = TaskId(params.taskId))
        } else {
            // Called only for its side effects. Its return value is ignored, and the error result
            // below is returned either way.
            handler.handleResponse(response)
            TaskResult.Error(taskId = TaskId(params.taskId))
        }
    }
}

/**
 * Builds the request body without the task id, which is passed to the API call on its own, and
 * unwraps the institution id to its raw `id`.
 */
private fun VerifiedUsernamePasswordEvent.toNetwork() =
    UserVerifiedUsernamePassword(
        username = username,
        password = password,
        institutionId = institutionId.id,
    )
