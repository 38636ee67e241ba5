/*
 * Network-model pending payments and requests; VerifyTokenResult.Success holds the same two lists
 * as domain Payment and Request types.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.payment.network.NetworkPayment
import com.welnemex.zelle.core.request.network.NetworkRequest

data class NetworkVerifyTokenResponse(
	val pendingPayments: List<NetworkPayment>,
	val pendingRequests: List<NetworkRequest>
)
