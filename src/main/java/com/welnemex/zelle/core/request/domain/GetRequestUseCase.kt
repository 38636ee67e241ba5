/*
 * Fetches one request by id for the stored user and maps the service's three result kinds onto
 * this class's own sealed Result, keeping only the request on success.
 */
package com.welnemex.zelle.core.request.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.GetRequestDetailResult
import com.welnemex.zelle.core.request.network.ZelleRequestsService

/**
 * Get a request from the backend.
 */
class GetRequestUseCase(
    private val userIdStorage: UserIdStorage,
    private val service: ZelleRequestsService
) : SuspendUseCase<RequestId, GetRequestUseCase.Result> {

    override suspend fun run(params: RequestId): Result {
        // The user id is read fresh on every run, before the service call.
        val userId = userIdStorage.getUserId()

        val result = service.getRequestDetail(userId, params)

        // The when must cover every service result subtype, since it is returned as a value.
        return when (result) {
            is GetRequestDetailResult.Success ->
                Result.Success(result.requestDetail.request)
            is GetRequestDetailResult.Error -> Result.Error
            is GetRequestDetailResult.HandledError -> Result.HandledError
        }
    }

    /**
     * HandledError stays distinct from Error, mirroring the service's two failure cases.
     */
    sealed class Result {
        data class Success(val request: Request) : Result()
        object Error : Result()
        object HandledError : Result()
    }
}
