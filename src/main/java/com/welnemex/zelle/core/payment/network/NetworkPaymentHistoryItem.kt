/*
 * One entry in a payment's history; only the note may be null.
 */
package com.welnemex.zelle.core.payment.network

data class NetworkPaymentHistoryItem(
        val status: String,
        val description: String,
        val date: String,
        val note: String?
)
