/*
 * Outcome of fetching one batch item's processing result. Error mirrors DeleteBatchItemResponse,
 * including EnsentaSessionExpired, and Deserialization keeps the underlying Throwable.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class GetBatchItemResponse {
    data class Success(val result: BatchItemProcessingResult) : GetBatchItemResponse()

    sealed class Error : GetBatchItemResponse() {
        object NotFound : Error()
        object EnsentaSessionExpired : Error()
        object Unknown : Error()
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
