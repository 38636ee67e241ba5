/*
 * Lightweight transaction summary with amount, account type and pending status; the date is a raw
 * Long.
 */
package com.welnemex.android.transaction.model

import com.welnemex.android.account.model.AccountType
import java.math.BigDecimal

data class SimilarDisplayTransaction(
  val id: TransactionId,
  val date: Long,
  val amount: BigDecimal,
  val type: AccountType,
  val pendingStatus: TransactionPendingStatus,
)
