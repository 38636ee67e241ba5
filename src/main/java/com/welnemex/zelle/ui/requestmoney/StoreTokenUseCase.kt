/*
 * Saves the enrolled token into the request-money flow storage; the block body makes run return
 * Unit.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.token.model.EnrolledToken

class StoreTokenUseCase(private val storage: RequestMoneyFlowStorage) :
  SuspendUseCase<EnrolledToken, Unit> {
  override suspend fun run(params: EnrolledToken) {
    storage.updateToken(params)
  }
}
