/*
 * Pairs a payment with a party string that toPaymentParty parses.
 */
package com.welnemex.zelle.core.payment.network

data class NetworkPaymentActivity(
    val party: String,
    val payment: NetworkPayment
)
