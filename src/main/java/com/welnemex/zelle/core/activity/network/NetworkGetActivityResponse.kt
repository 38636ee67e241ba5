/*
 * Raw body of a successful activity call, read by ZelleActivityService and mapped element by
 * element into domain lists.
 */
package com.welnemex.zelle.core.activity.network

import com.welnemex.zelle.core.payment.network.NetworkPaymentActivity
import com.welnemex.zelle.core.request.network.NetworkRequestActivity

data class NetworkGetActivityResponse(
    val payments: List<NetworkPaymentActivity>,
    val requests: List<NetworkRequestActivity>
)
