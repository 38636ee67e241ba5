/*
 * Immutable record of one deposit: account, status, amounts, check count, timestamps and its
 * items.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal
import java.time.Instant

/**
 * Generated equals compares every field, the depositItems list included.
 */
data class Deposit(
  val id: DepositId,
  val maskedAccountNumber: String,
  val receiptNumber: String?,
  val status: DepositStatus,
  val submittedAmount: BigDecimal,
  val adjustmentAmount: BigDecimal,
  val currentAmount: BigDecimal,
  val numberOfChecks: Int,
  val createdAtDateTime: Instant,
  val lastStatusDateTime: Instant,
  val note: String?,
  val depositItems: List<DepositItem>
)
