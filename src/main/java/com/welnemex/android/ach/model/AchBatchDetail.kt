/*
 * Full view of one ACH batch: the overview fields plus offset settings, offset accounts and a
 * pre-initiation outcome whose message may be null.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal

data class AchBatchDetail(
    val offsetAllowed: Boolean,
    val offsetAccounts: List<AchOffsetAccount>,
    val batchId: String,
    val name: String,
    val code: String,
    val companyName: String,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal,
    val preInitSuccess: Boolean,
    val preInitMessage: String?
)
