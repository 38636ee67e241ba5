/*
 * Exposes the flow's current contact both as a plain use case and as GetSelectedContactUseCase, so
 * it fits wherever either type is expected; it is null when no contact is set.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.GetSelectedContactUseCase

class GetContactUseCase(
	private val storage: RequestMoneyFlowStorage
) : SuspendUseCase<Unit, Contact?>, GetSelectedContactUseCase {
	override suspend fun run(params: Unit): Contact? = storage.currentState.contact
}
