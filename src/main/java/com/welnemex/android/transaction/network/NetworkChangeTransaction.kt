/*
 * Serializable request body carrying edited notes, tags and receipt image identifiers.
 */
package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkChangeTransaction(
    val notes: String,
    val tags: List<NetworkTransactionTag>,
    val receiptImageIds: List<String>,
)
