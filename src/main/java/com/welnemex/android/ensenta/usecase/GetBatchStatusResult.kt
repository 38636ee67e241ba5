/*
 * Outcome of a batch status check: processed item numbers, session expiry, or any other failure.
 */
package com.welnemex.android.ensenta.usecase

sealed class GetBatchStatusResult {
    data class Success(val processedItemNumbers: Set<Int>) : GetBatchStatusResult()
    object Failure : GetBatchStatusResult()
    object EnsentaSessionExpired : GetBatchStatusResult()
}
