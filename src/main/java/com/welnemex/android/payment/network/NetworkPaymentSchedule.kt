/*
 * Describes a payment schedule as serializable data with a required frequency and start date, both
 * kept as strings.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

/**
 * The optional fields default to null, so decoded input may omit them.
 */
@Serializable
data class NetworkPaymentSchedule(
    val frequency: String,
    val startDate: String,
    val rushOption: String? = null,
    val futurePayments: List<NetworkFuturePayment>? = null,
    val occurrences: Int? = null,
    val expirationDate: String? = null,
    val daysOfMonth: List<Int>? = null,
)
