/*
 * Holds one page of active ACH batches, a more-pages flag and total count.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.ActiveAchBatch

data class ActiveAchBatchPagingResult(
    val results: List<ActiveAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
