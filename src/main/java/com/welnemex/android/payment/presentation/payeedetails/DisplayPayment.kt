/*
 * Bundles a payment with its payee and an optional DateModel for display on payee details.
 */
package com.welnemex.android.payment.presentation.payeedetails

import arrow.core.Option
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment

data class DisplayPayment(val payment: Payment, val payee: Payee, val dateModel: Option<DateModel>)
