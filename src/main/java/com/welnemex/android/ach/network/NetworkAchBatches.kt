/*
 * Pairs the batch overviews with a separate list of effective-date strings.
 */
package com.welnemex.android.ach.network

data class NetworkAchBatches(
    val batches: List<NetworkAchBatchOverview>,
    val effectiveDates: List<String>
)
