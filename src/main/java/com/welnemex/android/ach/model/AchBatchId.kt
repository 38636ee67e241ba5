package com.welnemex.android.ach.model

/**
 * Server id of an ACH batch.
 */
data class AchBatchId(val id: String)
