/*
 * Loads the current user's deposit history as a SingleUseCase that takes Unit params, with the
 * dispatcher provider handed to the base class.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetDepositHistoryResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetDepositHistorySingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, GetDepositHistoryResult>(dispatchers) {

    /**
     * params carries nothing, and the user id is read again on every run.
     */
    override suspend fun run(params: Unit): GetDepositHistoryResult {
        val userId = currentUserIdProvider.currentUserId()
        // Unlike the batch use cases, every Error subtype of this response collapses into Failure,
        // so callers cannot tell one error from another.
        return when (val response = ensentaApiService.getDepositHistory(userId, ensentaTimeProvider)) {
            is GetDepositHistoryResponse.Success -> GetDepositHistoryResult.Success(response.deposits)
            is GetDepositHistoryResponse.Error -> GetDepositHistoryResult.Failure
        }
    }
}
