package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Batch

/**
 * EnsentaSessionExpired is kept apart from Failure so callers can handle an expired session on its
 * own.
 */
sealed class CreateBatchResult {
    /**
     * @param batch Information about the [Batch] that was just created.
     */
    data class Success(val batch: Batch) : CreateBatchResult()

    object Failure : CreateBatchResult()
    object EnsentaSessionExpired : CreateBatchResult()
}
