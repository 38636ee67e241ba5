/*
 * Holds the input for creating a request: both tokens are required, the amount is a string, and
 * the note is optional.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.token.network.NetworkToken

data class NetworkSendRequestRequest(
    val requestorToken: NetworkToken,
    val responderToken: NetworkToken,
    val amount: String,
    val note: String?
)
