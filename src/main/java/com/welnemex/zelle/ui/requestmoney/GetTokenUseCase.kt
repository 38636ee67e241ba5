/*
 * Returns the requestor's enrolled token from the flow state; it is null until updateToken is
 * called and again after reset.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.token.model.EnrolledToken

class GetTokenUseCase(
	private val storage: RequestMoneyFlowStorage
) : SuspendUseCase<Unit, EnrolledToken?> {
	override suspend fun run(params: Unit): EnrolledToken? = storage.currentState.token
}
