/*
 * Writes the request amount into the shared request-money flow storage as a suspending use case.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import java.math.BigDecimal

class StoreAmountUseCase(private val storage: RequestMoneyFlowStorage) :
  SuspendUseCase<BigDecimal, Unit> {
  override suspend fun run(params: BigDecimal) = storage.updateAmount(params)
}
