/*
 * A kotlinx-serializable bill-pay error that pairs a type string with a message meant for users.
 */
package com.welnemex.android.payee

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBillPayError constructor(
  val type: String,
  val userFriendlyMessage: String
)
