/*
 * Pairs an error type string with a user-facing message, serializable by kotlinx.serialization.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable data class NetworkBillPayError(
    val type: String,
    val userFriendlyMessage: String
)
