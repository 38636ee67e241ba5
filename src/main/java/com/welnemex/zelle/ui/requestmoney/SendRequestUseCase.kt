/*
 * Sends a money request built from the current flow state and records the returned confirmation id
 * when the send succeeds. The state is read once, so updates made during the call do not mix into
 * this request.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.network.SendRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

class SendRequestUseCase(
	private val userIdStorage: UserIdStorage,
	private val requestMoneyFlowStorage: RequestMoneyFlowStorage,
	private val requestService: ZelleRequestsService
) : SuspendUseCase<Unit, SendRequestResult> {

	override suspend fun run(params: Unit): SendRequestResult {
		val state = requestMoneyFlowStorage.currentState
		// A missing contact, amount or token throws IllegalArgumentException before any network
		// call is made; only the note may be null.
		val contact = requireNotNull(state.contact) { "Responder contact is required for sending a request" }
		val amount = requireNotNull(state.amount) { "Amount is required for sending a request" }
		val token = requireNotNull(state.token) { "Requestor token is required for sending a request" }
		val result = requestService.sendRequest(
			userId = userIdStorage.getUserId(),
			requestorToken = token.token,
			responderToken = contact.token,
			amount = amount,
			note = state.note,
		)
		// Any non-success result is returned unchanged and leaves the stored confirmation id as it
		// was.
		if (result is SendRequestResult.Success) {
			requestMoneyFlowStorage.updateConfirmationId(result.confirmationId)
		}
		return result
	}
}
