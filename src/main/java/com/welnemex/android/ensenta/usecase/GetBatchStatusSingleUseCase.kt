/*
 * Asks the API for a batch's status as the current user and maps the reply onto
 * GetBatchStatusResult, passing the processed item numbers through unchanged on success.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetBatchStatusResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider

class GetBatchStatusSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider
) : GetBatchStatusUseCase {

    override suspend fun getBatchStatus(batchId: String): GetBatchStatusResult {
        val userId = currentUserIdProvider.currentUserId()
        // The session-expired case is listed before the general Error case because when picks the
        // first matching branch, and every other error becomes Failure.
        return when (val response = ensentaApiService.getBatchStatus(userId, batchId, ensentaTimeProvider)) {
            is GetBatchStatusResponse.Success -> GetBatchStatusResult.Success(processedItemNumbers = response.processedItemNumbers)
            is GetBatchStatusResponse.Error.EnsentaSessionExpired -> GetBatchStatusResult.EnsentaSessionExpired
            is GetBatchStatusResponse.Error -> GetBatchStatusResult.Failure
        }
    }
}
