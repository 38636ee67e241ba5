/*
 * Request body for sendPayment; the amount is sent as a string, and only the note is optional.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkSendPaymentRequest(
        val recipientToken: NetworkToken,
        val amount: String,
        val fundingAccountId: String,
        val note: String?
)
