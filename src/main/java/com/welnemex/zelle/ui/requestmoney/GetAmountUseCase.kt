/*
 * Reads the amount from the request-money flow state; it is null until updateAmount is called and
 * again after reset.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import java.math.BigDecimal

class GetAmountUseCase(
	private val storage: RequestMoneyFlowStorage
) : SuspendUseCase<Unit, BigDecimal?> {
	override suspend fun run(params: Unit): BigDecimal? = storage.currentState.amount
}
