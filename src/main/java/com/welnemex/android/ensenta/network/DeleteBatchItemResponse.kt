/*
 * Outcome of deleting a batch item: a Success object with no payload, or one of the sealed Error
 * cases that callers can match exhaustively.
 */
package com.welnemex.android.ensenta.network

sealed class DeleteBatchItemResponse {
    object Success : DeleteBatchItemResponse()

    sealed class Error : DeleteBatchItemResponse() {
        object NotFound : Error()
        object EnsentaSessionExpired : Error()
        object Unknown : Error()
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
