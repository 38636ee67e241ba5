/*
 * Outcome of UpdateBatchItemSingleUseCase: a processing result on success, or a session-expired or
 * generic failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class UpdateBatchItemResult {

    data class Success(val result: BatchItemProcessingResult) : UpdateBatchItemResult()
    object Failure : UpdateBatchItemResult()
    object EnsentaSessionExpired: UpdateBatchItemResult()
}
