/*
 * Fetches the current user's transfer accounts from the sync API, sending the ETag stored under
 * the endpoint's full URL. A 200 carries a task id that TaskExecutor runs, and that outcome
 * becomes the SyncResult; when an operationId is given, the task id is first posted to the main
 * thread with it. A 304 means nothing changed, and any other code passes through the default error
 * handler before becoming a failure.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.event.TaskIdReceivedEvent
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import java.util.UUID

class SyncTransferAccounts(
  private val api: SyncApi,
  private val taskExecutor: TaskExecutor,
  private val userDao: UserDao,
  private val etagRepository: EtagRepository,
  private val bus: GripBus,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
  suspend fun run(operationId: UUID? = null): SyncResult {

    val welnemexId = userDao.requireCurrentUserWelnemexId()
    val tag =
      etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "users/${welnemexId}/transfers/accounts")
    val response = api.getTransferAccounts(welnemexId, tag).await()

    return when (response.code) {
      200 ->
        Either
          .catch { response.body(TaskIdResponse::class.java) }
          .process { taskIdResponse ->
            if (operationId != null) {
              bus.postToMainThread(
                TaskIdReceivedEvent(
                  operationId = operationId,
                  taskId = taskIdResponse.taskId,
                ),
              )
            }
            taskExecutor.execute(
              taskId = TaskId(taskIdResponse.taskId),
              operationId = operationId,
            ).toSyncResult()
          }

      304 -> SyncResult.Success
      else -> {
        defaultApiErrorHandler.handleResponse(response)
        response.toFailedSync()
      }
    }
  }
}
