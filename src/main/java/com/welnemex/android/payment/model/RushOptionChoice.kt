/*
 * Immutable record of a chosen rush option with its process and arrival dates, payment method and
 * a fee that may be null.
 */
package com.welnemex.android.payment.model

import com.welnemex.android.merchant.model.PaymentMethod
import java.math.BigDecimal
import org.joda.time.LocalDate

data class RushOptionChoice(
    val rushOption: RushOption,
    val processDate: LocalDate,
    val estimatedArrivalDate: LocalDate,
    val paymentMethod: PaymentMethod,
    val fee: BigDecimal?,
)
