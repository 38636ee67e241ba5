/*
 * Bundles one payment with a party string and its ordered history entries.
 */
package com.welnemex.zelle.core.payment.network

data class NetworkPaymentDetail(
        val party: String,
        val payment: NetworkPayment,
        val history: List<NetworkPaymentHistoryItem>
)
