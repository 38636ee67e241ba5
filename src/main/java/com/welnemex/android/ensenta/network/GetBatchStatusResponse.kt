/*
 * Outcome of checking a batch's status: Success holds the processed item numbers as a Set, so each
 * number appears at most once.
 */
package com.welnemex.android.ensenta.network

sealed class GetBatchStatusResponse {
    data class Success(val processedItemNumbers: Set<Int>) : GetBatchStatusResponse()

    sealed class Error : GetBatchStatusResponse() {
        object NotFound : Error()
        object EnsentaSessionExpired : Error()
        object Unknown : Error()
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
