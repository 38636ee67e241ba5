/*
 * Sends the transfer class chosen for a transfer task to the API under the current user's id, then
 * turns the reply into a task result for the same task.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.SelectTransferClass
import com.welnemex.android.aggtransfer.network.mappers.toNetwork
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SelectTransferClassUseCase(
  private val api: AggTransferApi,
  private val userDao: UserDao,
  private val handler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider
) : SingleUseCase<SelectTransferClassEvent, TaskResult>(dispatchers) {
  override suspend fun run(params: SelectTransferClassEvent): TaskResult {
    val response = api.selectTransferClass(
      userDao.requireCurrentUserWelnemexId(),
      params.taskId,
      SelectTransferClass(params.transferClass.toNetwork())
    ).await()
    // Only 204 counts as success. Every other code, including other 2xx codes, goes to the error
    // handler and yields an error result.
    return when (response.code) {
      204 -> TaskResult.Success(TaskId(params.taskId))
      else -> {
        handler.handleResponse(response)
        TaskResult.Error(TaskId(params.taskId))
      }
    }
  }
}
