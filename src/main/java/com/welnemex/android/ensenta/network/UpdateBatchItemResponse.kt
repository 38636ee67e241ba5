package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

/**
 * Sealed outcomes of updating a batch item: a processing result on success, or one of four errors.
 */
sealed class UpdateBatchItemResponse {

    data class Success(
        val result: BatchItemProcessingResult
    ) : UpdateBatchItemResponse()

    sealed class Error : UpdateBatchItemResponse() {

        object NotFound : Error()

        object EnsentaSessionExpired : Error()

        object Unknown : Error()

        /**
         * The only error case here that carries data, which is the throwable.
         */
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
