/*
 * Returns the account id held in the shared request-money flow state, or null if neither the
 * constructor nor a token supplied one.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.model.AccountId

class GetAccountIdUseCase(
	private val storage: RequestMoneyFlowStorage
) : SuspendUseCase<Unit, AccountId?> {
	override suspend fun run(params: Unit): AccountId? {
		return storage.currentState.accountId
	}
}
