/*
 * Outcome of submitting a batch: the submission result, a limit-exceeded error with its message, a
 * session expiry, or a general failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.BatchSubmissionResult

sealed class SubmitBatchResult {
    data class Success(val result: BatchSubmissionResult): SubmitBatchResult()
    data class LimitExceededError(val message: String) : SubmitBatchResult()
    object Failure : SubmitBatchResult()
    object EnsentaSessionExpired : SubmitBatchResult()
}
