/*
 * Builds a domain FuturePayment from its network form: it wraps the id, maps the status, and
 * parses dates with Joda and the amount as a BigDecimal.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.network.NetworkFuturePayment

import java.math.BigDecimal

import org.joda.time.LocalDate

internal fun NetworkFuturePayment.toDomain(): FuturePayment =
    FuturePayment(
        id = FuturePaymentId(id),
        status = status.toFuturePaymentStatus(),
        processDate = LocalDate.parse(processDate),
        estimatedArrival = estimatedArrival?.let { LocalDate.parse(it) },
        amount = BigDecimal(amount),
        memo = memo,
        comment = comment,
    )
