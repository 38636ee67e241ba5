package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

/**
 * On the wire this is an object holding a "deposits" array, not a bare array.
 */
@Serializable
internal data class Transactions(
  val deposits: List<Deposit>
)
