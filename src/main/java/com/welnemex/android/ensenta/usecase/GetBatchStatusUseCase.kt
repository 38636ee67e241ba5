/*
 * Suspending contract for fetching a whole batch's status by its id.
 */
package com.welnemex.android.ensenta.usecase

interface GetBatchStatusUseCase {
    suspend fun getBatchStatus(
        batchId: String
    ): GetBatchStatusResult
}
