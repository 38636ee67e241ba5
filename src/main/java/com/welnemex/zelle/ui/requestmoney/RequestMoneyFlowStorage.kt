/*
 * Holds the single current snapshot of the request-money flow, which the get use cases read and
 * SendRequestUseCase consumes. Each update swaps in a copy with one field changed while holding
 * the instance lock, so readers see either the old state or the new one, never a mix.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.token.model.EnrolledToken
import java.math.BigDecimal

class RequestMoneyFlowStorage(contact: Contact? = null, accountId: AccountId? = null) {

	var currentState = RequestMoneyFlowState(
		contact = contact,
		amount = null,
		accountId = accountId,
		token = null,
		note = null,
		requestConfirmationId = null
	)
		@Synchronized get
		private set

	@Synchronized
	fun updateContact(value: Contact) {
		currentState = currentState.copy(contact = value)
	}

	@Synchronized
	fun updateAmount(value: BigDecimal) {
		currentState = currentState.copy(amount = value)
	}

	@Synchronized
	fun updateNote(value: String?) {
		currentState = currentState.copy(note = value)
	}

	@Synchronized
	fun updateToken(value: EnrolledToken) {
		// Setting a token also overwrites accountId with the token's own account, which keeps the
		// two fields consistent.
		currentState = currentState.copy(token = value, accountId = value.accountId)
	}

	@Synchronized
	fun updateConfirmationId(value: RequestId) {
		currentState = currentState.copy(requestConfirmationId = value)
	}

	@Synchronized
	fun reset() {
		// accountId is deliberately left out here, so a constructor-supplied or token-derived
		// account carries over into the next flow.
		currentState = currentState.copy(contact = null, amount = null, token = null, note = null, requestConfirmationId = null)
	}
}
