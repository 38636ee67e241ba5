package com.welnemex.android.payment.presentation.payeedetails

import arrow.core.Option
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment

/**
 * [recurringPayment] pairs a recurring payment of the payee with an optional [DateModel].
 * It is null when the payee has no recurring payment.
 */
data class DisplayPayee(
    val payee: Payee,
    val recurringPayment: Pair<Payment, Option<DateModel>>?
)
