/*
 * Immutable record of one check within a deposit.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

/**
 * Its id embeds the parent DepositId, tying the item to its deposit.
 */
data class DepositItem(
  val id: DepositItemId,
  val checkNumber: String,
  val submittedAmount: BigDecimal,
  val adjustmentAmount: BigDecimal,
  val currentAmount: BigDecimal,
  val status: DepositStatus,
  val returnReason: String?,
  val checkImages: DepositItemImages
)
