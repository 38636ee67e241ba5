/*
 * Immutable record of one transaction, holding amount, type, pending status, a Long date and its
 * account. Optional values use Arrow's Option, so an absent one is None rather than null.
 */
package com.welnemex.android.transaction.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.model.Merchant
import java.math.BigDecimal

/**
 * As a data class, equals and copy cover every field, so records that differ only in tags or
 * runningBalance are unequal.
 */
data class Transaction(
  val id: TransactionId,
  val tags: List<String>,
  val amount: BigDecimal,
  val memo: Option<String>,
  val type: TransactionType,
  val checkNumber: Option<String>,
  val currency: Option<String>,
  val notes: Option<String>,
  val accountId: AccountId,
  val filteredMemo: Option<String>,
  val displayName: Option<String>,
  val displayCity: Option<String>,
  val displayState: Option<String>,
  val date: Long,
  val pendingStatus: TransactionPendingStatus,
  val merchant: Option<Merchant>,
  val userImageWelnemexIds: List<String>,
  val runningBalance: Option<BigDecimal>,
  val sequence: Option<Long>
)
