/*
 * Carries everything one payee row displays: the payee, a recurring-payment flag, an optional
 * date, and payment details that may be absent.
 */
package com.welnemex.grip.payment

import arrow.core.Option
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PaymentPartnerStatus
import java.math.BigDecimal
import org.joda.time.LocalDate

data class PayeeListItemData(
        val payee: Payee,
        val hasRecurringPayment: Boolean,
        val dateModel: Option<DateModel>,
        val paymentData: PaymentData?
) {
    /**
     * Amount, status and both dates come as one group, so a row either has all of them or
     * paymentData is null.
     */
    data class PaymentData(
            val status: PaymentPartnerStatus,
            val amount: BigDecimal,
            val processDate: LocalDate,
            val arrivalDate: LocalDate
    )
}
