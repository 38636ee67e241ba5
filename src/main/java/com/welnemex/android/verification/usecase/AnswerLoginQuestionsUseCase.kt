/*
 * Submits answered login questions for a task and maps the outcome to a TaskResult. The event's
 * task id goes into the path and its challenges become the body, then the awaited response decides
 * the result. Every non-success response goes to the error handler before Error is returned.
 * Exceptions from the call or from await are not caught here.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.verification.network.AnswerLoginQuestions
import com.welnemex.android.verification.network.VerificationApi

class AnswerLoginQuestionsUseCase(
    private val api: VerificationApi,
    private val userDao: UserDao,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<AnswerLoginQuestionsEvent, TaskResult>(dispatchers) {

    override suspend fun run(params: AnswerLoginQuestionsEvent): TaskResult {
        // The user path segment is the current user's Welnemex id, which differs from the id the
        // dismiss call uses.
        return api.answerLoginQuestions(userDao.requireCurrentUserWelnemexId(), params.taskId, params.toNetwork())
            .await()
            .let { response ->
                if (response.code == 204) {
                    // Only 204 counts as success, so any other code, even 200, yields Error.
                    TaskResult.Success(TaskId(params.taskId))
                } else {
                    handler.handleResponse(response)
                    TaskResult.Error(TaskId(params.taskId))
                }
            }
    }
}

/**
 * The task id is dropped here because it travels in the path.
 */
private fun AnswerLoginQuestionsEvent.toNetwork() = AnswerLoginQuestions(challenges)
