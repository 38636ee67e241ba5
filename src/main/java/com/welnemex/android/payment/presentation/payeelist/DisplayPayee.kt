/*
 * Pairs a payee with its optional partial payment, optional date model and recurring-payment flag
 * for one row of the payee list, and derives whether that payee is activated.
 */
package com.welnemex.android.payment.presentation.payeelist

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment

data class DisplayPayee(
    val payee: Payee,
    val payment: PartialPayment?,
    val dateModel: DateModel?,
    val hasRecurringPayment: Boolean
) {
    /**
     * Any status other than NOT_ACTIVATED counts as activated.
     */
    val payeeIsActivated = payee.status != PayeeStatus.NOT_ACTIVATED
}
