package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Batch

/**
 * Sealed outcomes of posting a batch: either the resulting Batch or one of four errors, so a
 * `when` must cover five cases.
 */
sealed class PostBatchResponse {

    data class Success(val batch: Batch) : PostBatchResponse()

    sealed class Error : PostBatchResponse() {

        object NotFound : Error()

        object EnsentaSessionExpired : Error()

        object Unknown : Error()

        data class Deserialization(val throwable: Throwable) : Error()
    }
}
