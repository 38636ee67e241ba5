/*
 * Server reply to a sent payment, carrying only its confirmation id.
 */
package com.welnemex.zelle.core.payment.network

data class NetworkSendPaymentResponse(
        val confirmationId: String
)
