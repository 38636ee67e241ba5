/*
 * Holds the state shown for payment nouns: whether loading, which payment ids are selected, and
 * the payment list.
 */
package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.payment.model.PaymentId

data class PaymentNounViewState(
  val isLoading: Boolean,
  val selectedPayments: Set<PaymentId>,
  val payments: List<DisplayPaymentNoun>,
)
