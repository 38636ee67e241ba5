/*
 * Wire response listing pending payments and pending requests, using those modules' own network
 * models.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.payment.network.NetworkPayment
import com.welnemex.zelle.core.request.network.NetworkRequest

internal data class NetworkTakeOverTokenResponse(
    val pendingPayments: List<NetworkPayment>,
    val pendingRequests: List<NetworkRequest>
)
