/*
 * Pairs a payee with a partial payment and an optional date model, the inputs that the display
 * formatting extensions read.
 */
package com.welnemex.android.dashboard.presentation.payment

import arrow.core.Option

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment

data class DisplayPayment(
    val payee: Payee,
    val payment: PartialPayment,
    val dateModel: Option<DateModel>
)
