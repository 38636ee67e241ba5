/*
 * Starts a server-side sync and then runs the task it creates. startSync sends the user id and the
 * primary institution's billPaySync ability as a header. On a 200 it parses a task id, posts a
 * SyncTaskStartedEvent on the main thread and returns Success. A body that fails to parse, or any
 * other status, gives Failure with a reason, and other statuses also go to the default error
 * handler. A caller passes the task id from Success to processSyncTask, which runs it through the
 * task executor in the Sync context.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.sync.event.SyncTaskStartedEvent
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.failureReason

class SyncStarter(
  private val api: SyncApi,
  private val bus: GripBus,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val userId: () -> UserId,
  private val taskExecutor: TaskExecutor,
  private val defaultApiErrorHandler: DefaultApiErrorHandler
) {

  sealed class Result {
    data class Success(val taskId: TaskId) : Result()
    data class Failure(val failureReason: String) : Result()
  }

  suspend fun startSync(): Result {
    val billPaySync = requirePrimaryInstitutionUseCase.run().abilities.billPaySync

    val response = api.startSync(
      userId().id,
      header = billPaySync
    ).await()

    return if (response.code == 200) {
      // Parsing is wrapped so a malformed body becomes a Failure instead of an exception;
      // nonFatalOrThrow still rethrows fatal throwables such as coroutine cancellation.
      val taskIdResponse: Either<Throwable, TaskIdResponse> = try {
        response.body(TaskIdResponse::class.java).right()
      } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
      }

      when (taskIdResponse) {
        is Either.Right -> {
          // The event is posted before Success is returned, so listeners hear of the task before
          // the caller gets its id back.
          bus.postToMainThread(SyncTaskStartedEvent(taskIdResponse.value.taskId))
          Result.Success(TaskId(taskIdResponse.value.taskId))
        }
        is Either.Left -> Result.Failure(taskIdResponse.value.failureReason())
      }
    } else {
      // Only non-200 responses reach the shared error handler; parse failures above return Failure
      // without it.
      defaultApiErrorHandler.handleResponse(response)
      Result.Failure(response.failureReason())
    }
  }

  suspend fun processSyncTask(taskId: TaskId): SyncResult {
    val response = taskExecutor.execute(taskId, null, TaskContext.Sync)
    return response.toSyncResult()
  }
}
