/*
 * Summary of one ACH batch: identifiers, company name, and BigDecimal debit and credit totals.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

data class AchBatchOverview(
    val batchId: String,
    val name: String,
    val code: String,
    val companyName: String,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal
)
