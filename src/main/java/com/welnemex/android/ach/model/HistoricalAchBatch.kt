/*
 * Immutable record of one processed batch, with its own history-event id plus the batchId it
 * refers to; processedDate uses java.time, not Joda-Time.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal
import java.time.LocalDate

data class HistoricalAchBatch(
    val id: AchBatchHistoryEventId,
    val batchId: AchBatchId,
    val batchName: String,
    val achCompanyName: String,
    val secCode: String,
    val processedDate: LocalDate,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal,
    val batchDescription: String
)
