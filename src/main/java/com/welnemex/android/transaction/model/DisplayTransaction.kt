/*
 * Pairs a transaction with its account so both display together.
 */
package com.welnemex.android.transaction.model

import com.welnemex.android.account.model.Account

data class DisplayTransaction(
  val account: Account,
  val transaction: Transaction,
)
