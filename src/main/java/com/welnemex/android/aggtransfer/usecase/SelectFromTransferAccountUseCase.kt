/*
 * Tells the server which account a pending transfer task should draw from, for the current user.
 * The account id is sent in a SelectFromTransferAccount body. A 204 reply yields
 * TaskResult.Success. Any other status goes to the shared error handler and yields
 * TaskResult.Error.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.SelectFromTransferAccount
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SelectFromTransferAccountUseCase(
  private val api: AggTransferApi,
  private val userDao: UserDao,
  private val handler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider
) : SingleUseCase<SelectFromTransferAccountEvent, TaskResult>(dispatchers) {

  override suspend fun run(params: SelectFromTransferAccountEvent): TaskResult {
    val userId = userDao.requireCurrentUserWelnemexId()
    val response = api.selectFromAccount(userId, params.taskId,
        SelectFromTransferAccount(params.transferAccountId)
    ).await()
    if (response.code != 204) {
      handler.handleResponse(response)
      // The raw string task id is wrapped in TaskId, so both results carry the same id the caller
      // sent.
      return TaskResult.Error(TaskId(params.taskId))
    }
    return TaskResult.Success(TaskId(params.taskId))
  }
}
