/*
 * Request body for the transmit call: the PIN and the debit account name.
 */
package com.welnemex.android.wire.network

data class WireTransmissionRequest(
  val pin: String,
  val debitAccountName: String
)
