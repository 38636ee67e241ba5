/*
 * Status-query outcomes: an item ID with its processing result, a failure, or an expired session.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class GetBatchItemStatusResult {
    data class Success(val itemId: Int, val result: BatchItemProcessingResult) : GetBatchItemStatusResult()
    object Failure : GetBatchItemStatusResult()
    object EnsentaSessionExpired : GetBatchItemStatusResult()
}
