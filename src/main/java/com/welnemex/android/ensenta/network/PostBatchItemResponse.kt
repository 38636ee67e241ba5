/*
 * Sealed outcomes of posting one batch item, so a `when` over them must cover both success forms
 * and each error case.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchItemProcessingResult

sealed class PostBatchItemResponse {

    data class SuccessfulSubmissionAndProcessing(
        val result: BatchItemProcessingResult
    ) : PostBatchItemResponse()

    /**
     * Marks the item as submitted but, unlike the case above, carries no processing result.
     */
    object SuccessfulSubmission : PostBatchItemResponse()

    sealed class Error : PostBatchItemResponse() {

        object NotFound : Error()

        object EnsentaSessionExpired : Error()

        object Unknown : Error()

        data class Deserialization(val throwable: Throwable) : Error()
    }
}
