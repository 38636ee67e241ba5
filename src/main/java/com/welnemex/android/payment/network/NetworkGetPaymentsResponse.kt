/*
 * Decodes a list of payments plus the ids of inactivated payments; both fields must be present.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkGetPaymentsResponse(
    val payments: List<NetworkPayment>,
    val inactivatedPaymentIds: List<String>,
)
