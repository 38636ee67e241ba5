/*
 * Describes one payment as carried over the network, for kotlinx.serialization to encode and
 * decode.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

/**
 * Only fee, memo and comment may be missing when decoding; they then become null.
 */
@Serializable
data class NetworkPayment(
    val id: String,
    val payableFromAccountId: String,
    val payeeId: String,
    val amount: String,
    val processDate: String,
    val estimatedArrival: String,
    val schedule: NetworkPaymentSchedule,
    val fee : String? = null,
    val memo: String? = null,
    val comment: String? = null,
    val paymentMethod: String,
    val status: String,
)
