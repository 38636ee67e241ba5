/*
 * Accepts the request held in the flow storage, paying from its stored funding account with its
 * note; on success it saves the returned payment ID there and then syncs.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.request.network.AcceptRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

internal class AcceptRequestUseCase(
  private val userIdStorage: UserIdStorage,
  private val acceptRequestFlowStorage: AcceptRequestFlowStorage,
  private val requestService: ZelleRequestsService,
  private val syncUtil: ZelleSyncUtil
) : SuspendUseCase<Unit, AcceptRequestResult> {

  override suspend fun run(params: Unit): AcceptRequestResult {
    val currentState = acceptRequestFlowStorage.currentState
    // Throws IllegalArgumentException when no funding account is stored yet; the check also lets
    // fundingAccount be read as non-null below.
    require(currentState.fundingAccount != null) {
      "funding account must be set before accepting a request"
    }

    val result = requestService.acceptRequest(
      userId = userIdStorage.getUserId(),
      requestId = currentState.requestId,
      fundingAccountId = currentState.fundingAccount.id.id,
      note = currentState.note,
    )

    // Other results skip the storage update and sync and are returned as is.
    if (result is AcceptRequestResult.Success) {
      acceptRequestFlowStorage.updatePaymentId(result.paymentId)
      syncUtil.sync()
    }

    return result
  }
}
