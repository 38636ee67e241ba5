/*
 * Creates an account for the current user and waits for the backend task that the creation starts.
 * The institution comes from the event or, failing that, from the primary-institution lookup. A
 * 201 response body is read as a task id, which is posted on the bus and then run through the task
 * executor. Every failure path collapses into a bare CreateAccountErrorEvent.
 */
package com.welnemex.android.account.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.event.TaskIdReceivedEvent
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import java.util.UUID

/**
 * Requests the creation of an account and waits for the resulting task to finish.
 */
class CreateAccountUseCase(
    private val accountApi: AccountApi,
    private val userDao: UserDao,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val errorHandler: DefaultApiErrorHandler,
    private val bus: GripBus,
    private val taskExecutor: TaskExecutor
) {

    suspend fun run(event: CreateAccountEvent): Either<CreateAccountErrorEvent, TaskResult.Success> {
        val id = userDao.requireCurrentUserWelnemexId()
        // A Left carries the institution to use; any Right value is ignored and the primary
        // institution is looked up instead.
        val institutionId = when (val institution = event.institutionId) {
            is Either.Right -> requirePrimaryInstitutionUseCase.run().id
            is Either.Left -> institution.value
        }

        val response = accountApi.createAccount(id, event.toNetwork(institutionId.id)).await()
        // Only 201 counts as success, so even a 200 is passed to the error handler and reported as
        // an error.
        return if (response.code != 201) { // not created
            errorHandler.handleResponse(response)
            CreateAccountErrorEvent.left()
        } else {
            // A body that cannot be parsed becomes a Left, while fatal throwables are rethrown by
            // nonFatalOrThrow.
            val responseBody = try {
                response.body(TaskIdResponse::class.java).right()
            } catch (e: Throwable) {
                e.nonFatalOrThrow().left()
            }
            when (responseBody) {
                is Either.Left -> CreateAccountErrorEvent.left()
                is Either.Right -> {
                    // The task id is announced before the wait begins, so listeners can match it
                    // to the operationId while the task is still running.
                    bus.postToMainThread(
                        TaskIdReceivedEvent(
                            event.operationId,
                            responseBody.value.taskId
                        )
                    )
                    executeTask(responseBody.value.taskId, event.operationId)
                }
            }
        }
    }

    /**
     * Maps the executor's outcome onto the use case result, and the details of a TaskResult.Error
     * are dropped.
     */
    private suspend fun executeTask(
        taskId: String,
        operationId: UUID
    ): Either<CreateAccountErrorEvent, TaskResult.Success> =
        when (val result = taskExecutor.execute(TaskId(taskId), operationId)) {
            is TaskResult.Success -> result.right()
            is TaskResult.Error -> CreateAccountErrorEvent.left()
        }

}
