/*
 * Rejects a payment request for the stored user: the user id comes from storage and is passed with
 * the request id to the requests service, whose result is returned unchanged.
 */
package com.welnemex.zelle.core.activity.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.RejectRequestResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

class RejectRequestUseCase(
    private val service: ZelleRequestsService,
    private val userIdStorage: UserIdStorage
) : SuspendUseCase<RequestId, RejectRequestResult> {

    override suspend fun run(params: RequestId): RejectRequestResult {
        // Read on each run, so the currently stored user is used, not one fixed at construction.
        val userId = userIdStorage.getUserId()
        return service.rejectRequest(userId, params)
    }
}
