/*
 * Deletes one batch item for the current user through the API service and maps the response onto
 * DeleteBatchItemResult, keeping session expiry apart from other errors.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.DeleteBatchItemResponse
import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider

class DeleteBatchItemSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
) : DeleteBatchItemUseCase {

    override suspend fun deleteBatchItem(batchId: String, batchItemNumber: Int): DeleteBatchItemResult {
        // The session-expiry branch must stay above the general Error branch, because when takes
        // the first match and a later subtype would fall into Failure.
        return when (ensentaApiService.deleteBatchItem(currentUserIdProvider.currentUserId(), batchId, batchItemNumber, ensentaTimeProvider)) {
            is DeleteBatchItemResponse.Success -> DeleteBatchItemResult.Success
            is DeleteBatchItemResponse.Error.EnsentaSessionExpired -> DeleteBatchItemResult.EnsentaSessionExpired
            is DeleteBatchItemResponse.Error -> DeleteBatchItemResult.Failure
        }
    }
}
