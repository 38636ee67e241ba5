/*
 * Network form of a payment sender; the names are required, while token and account id may be
 * null.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkPaymentSender(
        val token: NetworkToken?,
        val firstName: String,
        val lastName: String,
        val accountId: String?
)
