/*
 * Bundles a partial payment with its payee and an optional date model for the payee list; unlike
 * DisplayPayee, the payment here is required.
 */
package com.welnemex.android.payment.presentation.payeelist

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment

data class DisplayPayment(
    val payment: PartialPayment,
    val payee: Payee,
    val dateModel: DateModel?
)
