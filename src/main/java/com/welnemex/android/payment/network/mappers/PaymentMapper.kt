/*
 * Builds a domain Payment from its network form. It wraps the ids, parses the amount and optional
 * fee as BigDecimal and both dates with Joda, and maps schedule, payment method and status through
 * their own mappers.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.network.mappers.toPaymentMethod
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.network.NetworkPayment

import java.math.BigDecimal

import org.joda.time.LocalDate

internal fun NetworkPayment.toDomain(): Payment =
    Payment(
        id = PaymentId(id),
        accountId = AccountId(payableFromAccountId),
        payeeId = PayeeId(payeeId),
        amount = BigDecimal(amount),
        processDate = LocalDate.parse(processDate),
        estimatedArrival = LocalDate.parse(estimatedArrival),
        schedule = schedule.toDomain(),
        comment = comment,
        memo = memo,
        fee = fee?.let { BigDecimal(it) },
        paymentMethod = paymentMethod.toPaymentMethod(),
        status = status.toPaymentPartnerStatus(),
    )
