/*
 * Sends the destination account, amount and optional transfer type chosen for a transfer task to
 * the API under the current user's id, then turns the reply into a task result. The event is
 * mapped to a request body first. A 204 reply means success; any other code goes to the error
 * handler, and an error result is returned for the same task id.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.SelectToTransferInformation
import com.welnemex.android.aggtransfer.network.mappers.toNetwork
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SelectToTransferInformationUseCase(
  private val api: AggTransferApi,
  private val userDao: UserDao,
  private val handler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider,
) : SingleUseCase<SelectToTransferInformationEvent, TaskResult>(dispatchers) {

  override suspend fun run(params: SelectToTransferInformationEvent): TaskResult {
    val response = api.selectToAccount(
      userDao.requireCurrentUserWelnemexId(),
      params.taskId,
      params.toNetwork()
    ).await()
    return when (response.code) {
      204 -> TaskResult.Success(TaskId(params.taskId))
      else -> {
        handler.handleResponse(response)
        TaskResult.Error(TaskId(params.taskId))
      }
    }
  }

  /**
   * The amount is sent as plain text without an exponent, so a value of 1E+3 is sent as "1000".
   */
  private fun SelectToTransferInformationEvent.toNetwork() = SelectToTransferInformation(
    transferAccountId,
    amount.toPlainString(),
    transferType?.toNetwork()
  )
}
