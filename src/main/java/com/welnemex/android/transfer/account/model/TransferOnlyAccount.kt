/*
 * A transfer-only account: its id, a masked number, and an optional name, holder and balance.
 */
package com.welnemex.android.transfer.account.model

import java.math.BigDecimal

data class TransferOnlyAccount(
  val id: TransferOnlyAccountId,
  val maskedAccountNumber: String,
  val name: String?,
  val accountHolderName: String?,
  val balance: BigDecimal?,
)
