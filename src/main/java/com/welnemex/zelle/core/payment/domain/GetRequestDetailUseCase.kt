/*
 * Fetches one request's detail for the current user, with the same flow as the payment detail use
 * case: run reads the stored user id, calls the requests service with it and the given RequestId,
 * then converts the service's result into this class's own Result.
 */
package com.welnemex.zelle.core.payment.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.GetRequestDetailResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

class GetRequestDetailUseCase(
    private val userIdStorage: UserIdStorage,
    private val service: ZelleRequestsService
) : SuspendUseCase<RequestId, GetRequestDetailUseCase.Result> {
    /**
     * Each variant mirrors one GetRequestDetailResult case, so Error and HandledError reach
     * callers as separate outcomes.
     */
    sealed class Result {
        data class Success(val requestDetail: RequestDetail) : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: RequestId): Result {
        // Fetched fresh on every call, never cached in this class.
        val userId = userIdStorage.getUserId()

        // Exhaustive without an else, so every service result case must be handled here.
        return when (val requestDetailResult = service.getRequestDetail(userId, params)) {
            is GetRequestDetailResult.Success -> {
                Result.Success(requestDetailResult.requestDetail)
            }
            is GetRequestDetailResult.Error -> Result.Error
            is GetRequestDetailResult.HandledError -> Result.HandledError
        }
    }

}
