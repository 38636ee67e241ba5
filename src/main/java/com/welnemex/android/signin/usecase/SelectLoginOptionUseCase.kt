/*
 * Sends the user's chosen login option for a task and reports success or error, tagged with that
 * task's id. The request uses the current user's id from the DAO and the task id, and the event is
 * converted to its request body by toNetwork.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SelectLoginOptionUseCase(private val api: SignInApi,
                               private val userDao: UserDao,
                               private val handler: DefaultApiErrorHandler,
                               dispatchers: DispatcherProvider): SingleUseCase<SelectLoginOptionEvent, TaskResult>(dispatchers) {

    override suspend fun run(params: SelectLoginOptionEvent): TaskResult {
        val response = api.selectLoginOption(
            userDao.requireCurrentUserWelnemexId(),
            params.taskId,
            params.toNetwork()
        ).await()

        // Only status 204 counts as success; any other code, even 200, goes to the error handler
        // and yields Error.
        return if (response.code == 204) {
            TaskResult.Success(TaskId(params.taskId))
        } else {
            handler.handleResponse(response)
            TaskResult.Error(TaskId(params.taskId))
        }
    }
}
