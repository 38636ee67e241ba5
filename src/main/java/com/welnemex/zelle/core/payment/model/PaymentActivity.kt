/*
 * Pairs a Payment with a PaymentParty value; the class holds no logic of its own.
 */
package com.welnemex.zelle.core.payment.model

data class PaymentActivity(
    val party: PaymentParty,
    val payment: Payment,
)
