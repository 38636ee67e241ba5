/*
 * Bundles a payment and its PaymentParty value with a list of history entries.
 */
package com.welnemex.zelle.core.payment.model

data class PaymentDetail(
    val party: PaymentParty,
    val payment: Payment,
    val history: List<PaymentHistoryItem>,
)
