/*
 * Starts an aggregated transfer for the current user, then announces and runs the resulting task.
 * A non-200 status or an unreadable TaskIdResponse body both yield FAILED_TO_INITIATE, and no
 * event is posted. On success, the task id is posted on the main thread as AggTransferStarted
 * before the task is handed to the TaskExecutor.
 */
package com.welnemex.android.aggtransfer.usecase

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.none

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SingleUseCase

class InitiateAggregationTransferUseCase(
  private val userDao: UserDao,
  private val api: AggTransferApi,
  private val bus: GripBus,
  private val taskExecutor: TaskExecutor,
  dispatchers: DispatcherProvider
) : SingleUseCase<Unit, InitiateAggTransferResult>(dispatchers) {

  override suspend fun run(params: Unit): InitiateAggTransferResult {
    val userId = userDao.requireCurrentUserWelnemexId()
    val response = api.initiateTransfer(userId).await()
    if (response.code != 200) {
      return InitiateAggTransferResult.FAILED_TO_INITIATE
    }
    // Either.catch turns a body-parsing exception into a failure result, so the exception does not
    // propagate out of run.
    val body = Either.catch { response.body(TaskIdResponse::class.java) }.getOrElse {
      return InitiateAggTransferResult.FAILED_TO_INITIATE
    }
    val taskId = TaskId(body.taskId)
    bus.postToMainThread(AggTransferStarted(taskId))
    taskExecutor.execute(taskId, null, TaskContext.Transfer(none()))
    return InitiateAggTransferResult.TASK_FINISHED
  }
}
