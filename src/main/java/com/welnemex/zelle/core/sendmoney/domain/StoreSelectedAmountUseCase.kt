/*
 * Writes the amount the user picked into the shared send-money flow storage, where
 * GetSelectedAmountUseCase and SendPaymentUseCase read it.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import java.math.BigDecimal

class StoreSelectedAmountUseCase(
    private val storage: SendMoneyFlowStorage,
) :  SuspendUseCase<BigDecimal, Unit> {
    override suspend fun run(params: BigDecimal) {
        storage.updateAmount(params)
    }
}
