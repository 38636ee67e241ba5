/*
 * Immutable future payment record; only estimatedArrival, comment and memo may be null, and amount
 * keeps exact decimals as BigDecimal.
 */
package com.welnemex.android.payment.model

import java.math.BigDecimal

import org.joda.time.LocalDate

data class FuturePayment(
    val id: FuturePaymentId,
    val status: FuturePaymentStatus,
    val processDate: LocalDate,
    val estimatedArrival: LocalDate?,
    val amount: BigDecimal,
    val comment: String?,
    val memo: String?
)
