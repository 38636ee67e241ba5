/*
 * Fetches the status of one batch item for the current user and maps the API reply onto
 * GetBatchItemStatusResult, keeping an expired session apart from other errors.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetBatchItemResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider

class GetBatchItemStatusSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider
) : GetBatchItemStatusUseCase {

    override suspend fun getBatchItemStatus(batchId: String, itemNumber: Int): GetBatchItemStatusResult {
        val userId = currentUserIdProvider.currentUserId()
        // On success the result pairs the itemNumber the caller asked for with the response's
        // result, so callers can tell which item answered.
        return when (val response = ensentaApiService.getBatchItem(userId, batchId, itemNumber, ensentaTimeProvider)) {
            is GetBatchItemResponse.Success -> GetBatchItemStatusResult.Success(itemNumber, response.result)
            // This branch must stay above the general Error branch, because when takes the first
            // match and would otherwise turn an expired session into a plain Failure.
            GetBatchItemResponse.Error.EnsentaSessionExpired -> GetBatchItemStatusResult.EnsentaSessionExpired
            is GetBatchItemResponse.Error -> GetBatchItemStatusResult.Failure
        }
    }
}
