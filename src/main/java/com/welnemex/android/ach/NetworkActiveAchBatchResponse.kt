/*
 * Holds one page of active ACH batch results, plus paging flag and total count.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkActiveAchBatchResponse(
  val results: List<NetworkActiveAchBatch>,
  val hasMoreResults: Boolean,
  val totalNumberOfAvailableResults: Long,
)
