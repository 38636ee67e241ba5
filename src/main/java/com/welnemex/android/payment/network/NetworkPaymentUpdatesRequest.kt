/*
 * Serializable payload carrying payee, source account, string amount, schedule, optional notes and
 * an optional rush address for a payment request.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

/**
 * Only rushAddress has a default value, so it may be left out when constructing the object or
 * decoding it.
 */
@Serializable
data class NetworkPaymentUpdatesRequest(
    val payeeId: String,
    val payableFromAccountId: String,
    val amount: String,
    val schedule: NetworkPaymentSchedule,
    val comment: String?,
    val memo: String?,
    val rushAddress: NetworkRushPayeeAddress? = null,
    val allowDuplicate: Boolean
)
