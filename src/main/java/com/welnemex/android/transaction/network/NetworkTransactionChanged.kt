/*
 * Serializable change result with nullable task id and optional uploaded receipt image map.
 */
package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTransactionChanged(
    val taskId: String?,
    val uploadedReceiptImages: Map<String, String>? = null,
)
