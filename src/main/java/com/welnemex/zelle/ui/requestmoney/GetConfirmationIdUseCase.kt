/*
 * Returns the confirmation id that is stored after a successful send; it is null before that and
 * is cleared again by reset.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.request.model.RequestId

class GetConfirmationIdUseCase(private val storage: RequestMoneyFlowStorage) :
	SuspendUseCase<Unit, RequestId?> {
	override suspend fun run(params: Unit): RequestId? {
		return storage.currentState.requestConfirmationId
	}
}
