package com.welnemex.android.ach.model

/**
 * Id of one history event of an ACH batch, distinct from the batch's own AchBatchId.
 */
data class AchBatchHistoryEventId(val id: String)
