/*
 * Holds the transaction list decoded by kotlinx.serialization from a transaction response body.
 */
package com.welnemex.android.transaction

import com.welnemex.android.transaction.network.NetworkTransaction
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPagedTransactionResponse(
  val transactions: List<NetworkTransaction>,
)
