/*
 * Outcomes of deleting a batch item: success, failure, or expired session.
 */
package com.welnemex.android.ensenta.usecase

sealed class DeleteBatchItemResult {
    object Success : DeleteBatchItemResult()
    object Failure : DeleteBatchItemResult()
    object EnsentaSessionExpired : DeleteBatchItemResult()
}
