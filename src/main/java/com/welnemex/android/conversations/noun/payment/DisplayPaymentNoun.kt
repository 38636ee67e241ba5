package com.welnemex.android.conversations.noun.payment

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment

/**
 * convenience class that combines a PartialPayment, a Payee (to which the 
 * payment was made), and an Account (from which the payment was made) for
 * user-facing viewing
 */
data class DisplayPaymentNoun(
    val payee: Payee,
    val partialPayment: PartialPayment,
    val account: Account,
    val dateModel: Option<DateModel>
)
