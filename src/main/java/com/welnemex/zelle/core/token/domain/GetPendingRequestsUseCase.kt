/*
 * Reads pending requests from the token registration flow storage, handled the same way as pending
 * payments.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage

class GetPendingRequestsUseCase(private val storage: TokenRegistrationFlowStorage) : SuspendUseCase<Unit, List<Request>> {
    override suspend fun run(params: Unit): List<Request> {
        // Throws IllegalArgumentException when the list is null; an empty list is a valid result.
        return storage.getCurrentState().pendingRequests
            ?: throw IllegalArgumentException("pending requests are missing")
    }
}
