/*
 * Reads the amount chosen so far in the send-money flow from the shared flow storage, and returns
 * null when none has been stored.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import java.math.BigDecimal

class GetSelectedAmountUseCase(
    private val storage: SendMoneyFlowStorage
) : SuspendUseCase<Unit, BigDecimal?> {
    override suspend fun run(params: Unit): BigDecimal? {
        return storage.currentState.amount
    }
}
