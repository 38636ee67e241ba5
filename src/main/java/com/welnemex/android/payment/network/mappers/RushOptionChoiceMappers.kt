/*
 * Turns a network rush-option choice into the domain type, parsing both dates with
 * LocalDate.parse.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.merchant.network.mappers.toPaymentMethod
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.payment.network.NetworkRushOptionChoice
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * An absent fee stays null. A fee string that is not a valid decimal makes the BigDecimal
 * constructor throw NumberFormatException.
 */
fun NetworkRushOptionChoice.toDomain(): RushOptionChoice {
    return RushOptionChoice(
        rushOption = rushOption.toRushOption(),
        processDate = LocalDate.parse(processDate),
        estimatedArrivalDate = LocalDate.parse(estimatedArrivalDate),
        paymentMethod = paymentMethod.toPaymentMethod(),
        fee = fee?.let(::BigDecimal),
    )
}
