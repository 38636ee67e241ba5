/*
 * Network model of an advanced card configuration in which every field is nullable, so any part
 * may be absent from the payload.
 */
package com.welnemex.android.paymentcard.network

import androidx.annotation.Keep

@Keep
data class NetworkAdvancedCardConfiguration(
  val allTransactions: String?,
  val international: String?,
  val transactionTypes: List<NetworkCardRule>?,
  val merchantTypes: List<NetworkCardRule>?,
  val spendingLimitByMonth: NetworkSpendingLimitRule?,
  val spendingLimitByTransaction: NetworkSpendingLimitRule?
)
