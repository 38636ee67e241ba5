/*
 * Cancels a money request by sending its id and the stored user id to the requests service and
 * returning the service's result unchanged.
 */
package com.welnemex.zelle.core.activity.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.CancelRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

class CancelRequestUseCase(
  private val service: ZelleRequestsService,
  private val userIdStorage: UserIdStorage,
) : SuspendUseCase<RequestId, CancelRequestResult> {

  /**
   * run catches nothing itself, so any exception from the storage or service leaves this method.
   */
  override suspend fun run(params: RequestId): CancelRequestResult =
    service.cancelRequest(userIdStorage.getUserId(), params)
}
