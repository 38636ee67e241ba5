/*
 * Holds one wire as received over the network, with amount and status still raw strings.
 */
package com.welnemex.android.wire.network

data class NetworkWire(
  val wireId: String,
  val name: String,
  val debitAccountName: String,
  val creditAccountNumber: String,
  val receivingFi: String,
  val amount: String,
  val status: String,
  val repeats: Boolean
)
