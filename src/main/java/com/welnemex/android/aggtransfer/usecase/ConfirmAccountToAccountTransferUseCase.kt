/*
 * Confirms an account-to-account transfer task for the current user by sending an empty
 * confirmation body. Only HTTP 204 counts as success. Any other status goes to the shared error
 * handler and is reported as TaskResult.Error carrying the same task id.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.ConfirmAccountToAccountTransfer
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ConfirmAccountToAccountTransferUseCase(
  private val api: AggTransferApi,
  private val userDao: UserDao,
  private val handler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider
) : SingleUseCase<TaskId, TaskResult>(dispatchers) {

  override suspend fun run(params: TaskId): TaskResult {
    // The confirm call fails unless a current user id can be resolved.
    val userId = userDao.requireCurrentUserWelnemexId()
    val response = api.confirmTransfer(userId, params.id,
        ConfirmAccountToAccountTransfer()
    ).await()
    // Even a 200 reply with a body is treated as a failure here.
    if (response.code != 204) {
      handler.handleResponse(response)
      return TaskResult.Error(params)
    }
    return TaskResult.Success(params)
  }
}
