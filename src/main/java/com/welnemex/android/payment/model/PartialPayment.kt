/*
 * Immutable payment record tying one PayeeId to one AccountId; unlike FuturePayment, its
 * estimatedArrival is non-null, and its status uses PaymentPartnerStatus rather than
 * FuturePaymentStatus.
 */
package com.welnemex.android.payment.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.payee.model.PayeeId

import java.math.BigDecimal

import org.joda.time.LocalDate

data class PartialPayment(
        val id: PaymentId,
        val payeeId: PayeeId,
        val accountId: AccountId,
        val status: PaymentPartnerStatus,
        val processDate: LocalDate,
        val estimatedArrival: LocalDate,
        val amount: BigDecimal,
        val isRecurring: Boolean
)
