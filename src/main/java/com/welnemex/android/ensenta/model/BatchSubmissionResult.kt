/*
 * Batch submission summary holding the check count, amount, status, receipt, masked account and an
 * Instant timestamp, where only the note is nullable.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal
import java.time.Instant

data class BatchSubmissionResult(
    val numberOfChecks: Int,
    val currentAmount: BigDecimal,
    val status: DepositStatus,
    val receiptNumber: String,
    val maskedAccountNumber: String,
    val submissionDate: Instant,
    val note: String?,
)
