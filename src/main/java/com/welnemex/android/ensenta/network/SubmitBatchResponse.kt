package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.BatchSubmissionResult

/**
 * Sealed outcomes of submitting a batch, with the same error cases as the other responses plus
 * LimitExceeded.
 */
sealed class SubmitBatchResponse {

    data class Success(
        val result: BatchSubmissionResult
    ) : SubmitBatchResponse()

    sealed class Error : SubmitBatchResponse() {

        /**
         * The only error case here that carries a message string rather than nothing or a
         * throwable.
         */
        data class LimitExceeded(
            val message: String
        ) : Error()

        object NotFound : Error()

        object EnsentaSessionExpired : Error()

        object Unknown : Error()

        data class Deserialization(val throwable: Throwable) : Error()
    }
}
