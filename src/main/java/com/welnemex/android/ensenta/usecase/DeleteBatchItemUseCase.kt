/*
 * Suspending contract for deleting a batch item by batch ID and number.
 */
package com.welnemex.android.ensenta.usecase

interface DeleteBatchItemUseCase {
    suspend fun deleteBatchItem(batchId: String, batchItemNumber: Int): DeleteBatchItemResult
}
