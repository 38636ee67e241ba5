/*
 * Network form of a payment recipient; every field, including the token and the enrolled flag, may
 * be null.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkPaymentRecipient(
        val token: NetworkToken?,
        val firstName: String?,
        val lastName: String?,
        val accountId: String?,
        val enrolled: Boolean?
)
