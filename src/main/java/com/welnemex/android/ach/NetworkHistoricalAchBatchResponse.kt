/*
 * Serializable response carrying historical ACH batches, a more-results flag and the total
 * available count.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkHistoricalAchBatchResponse(
    val results: List<NetworkHistoricalAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long
)
