/*
 * One deposit account, with its balance held as a display string rather than a number.
 */
package com.welnemex.android.ensenta.deposit.presentation

data class DisplayDepositAccount(
  val id: String,
  val accountName: String,
  val accountBalance: String,
  val index: Int
)
