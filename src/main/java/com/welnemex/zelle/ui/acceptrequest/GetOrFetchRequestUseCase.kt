/*
 * Yields the flow's request, reading it from AcceptRequestFlowStorage when one is already held and
 * otherwise fetching it by the stored request id and caching it there. Fetch errors map to this
 * class's Error or HandledError and leave the storage unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.Request

internal class GetOrFetchRequestUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val getRequestUseCase: GetRequestUseCase
) : SuspendUseCase<Unit, GetOrFetchRequestUseCase.Result> {

    override suspend fun run(params: Unit): Result {
        // The id is read before the cache check, so it is read even when a cached request is
        // returned.
        val id = storage.currentState.requestId
        storage.currentState.request?.let { return Result.Success(it) }

        return when (val result = getRequestUseCase.run(id)) {
            is GetRequestUseCase.Result.Success -> {
                storage.updateRequest(result.request)
                return Result.Success(result.request)
            }
            is GetRequestUseCase.Result.Error -> Result.Error
            is GetRequestUseCase.Result.HandledError -> Result.HandledError
        }
    }

    sealed class Result {
        data class Success(val request: Request) : Result()
        object Error : Result()
        object HandledError : Result()
    }
}
