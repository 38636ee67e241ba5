/*
 * Suspending contract for looking up one item's status within a batch.
 */
package com.welnemex.android.ensenta.usecase

interface GetBatchItemStatusUseCase {
    suspend fun getBatchItemStatus(
        batchId: String,
        itemNumber: Int
    ): GetBatchItemStatusResult
}
