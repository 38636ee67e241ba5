/*
 * Immutable value for one active ACH batch: its id, debit and credit totals as BigDecimal, company
 * details and current status; only discretionaryData may be null.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

data class ActiveAchBatch(
    val achBatchId: AchBatchId,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal,
    val batchName: String,
    val secCode: String,
    val batchDescription: String,
    val achCompanyName: String,
    val achCompanyId: String,
    val companyType: AchCompanyType,
    val status: ActiveAchBatchStatus,
    val discretionaryData: String?
)
