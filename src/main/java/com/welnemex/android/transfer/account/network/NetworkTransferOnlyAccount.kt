/*
 * Network shape of one transfer-only account; the balance stays text until it is mapped.
 */
package com.welnemex.android.transfer.account.network

data class NetworkTransferOnlyAccount(
  val id: String,
  val maskedAccountNumber: String,
  val name: String?,
  val accountHolderName: String?,
  val balance: String?
)
