/*
 * Returns the notice text held in the accept-request flow storage, and calls GetRegDNoticeUseCase
 * only when the storage has none, caching a successful result so later runs skip the call. Both
 * error outcomes are passed on as this class's own Error or HandledError and leave the storage
 * unchanged.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.account.domain.GetRegDNoticeResult
import com.welnemex.zelle.core.account.domain.GetRegDNoticeUseCase
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run

class GetOrFetchRegDNoticeUseCase(
    private val storage: AcceptRequestFlowStorage,
    private val getRegDNoticeUseCase: GetRegDNoticeUseCase
) : SuspendUseCase<Unit, GetOrFetchRegDNoticeUseCase.Result> {

    override suspend fun run(params: Unit): Result {
        val notice = storage.currentState.notice
        if (notice != null) return Result.Success(notice)
        return when (val result = getRegDNoticeUseCase.run()) {
            is GetRegDNoticeResult.Success -> {
                // Caching here is what lets the null check above serve later runs without another
                // fetch.
                storage.updateNotice(result.notice)
                Result.Success(result.notice)
            }

            is GetRegDNoticeResult.Error -> Result.Error
            is GetRegDNoticeResult.HandledError -> Result.HandledError
        }
    }

    sealed class Result {
        data class Success(val notice: String) : Result()
        object Error : Result()
        object HandledError : Result()
    }


}
