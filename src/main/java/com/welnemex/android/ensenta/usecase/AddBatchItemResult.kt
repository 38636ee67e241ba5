/*
 * Outcomes of adding a batch item: both success cases carry the item id that was sent, one also
 * the processing result.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class AddBatchItemResult {
    data class SuccessfulSubmissionAndProcessing(
        val itemId: Int,
        val result: BatchItemProcessingResult
    ) : AddBatchItemResult()

    data class SuccessfulSubmission(val itemId: Int) : AddBatchItemResult()
    object Failure : AddBatchItemResult()
    object EnsentaSessionExpired : AddBatchItemResult()
}
