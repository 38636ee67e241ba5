/*
 * Holds one page of historical ACH batches, a more-pages flag and the total count.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.HistoricalAchBatch

data class HistoricalAchBatchPagingResult(
    val results: List<HistoricalAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
