/*
 * Outcome of a transmission; confirmationNumber is nullable, so it may be absent.
 */
package com.welnemex.android.wire.network

data class WireTransmissionResult(
  val successful: Boolean,
  val message: String,
  val confirmationNumber: String?
)
