/*
 * Picks the other party's token from a payment.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.token.model.Token

object PaymentCounterpartyToken : (PaymentDetail) -> Token? {
  /**
   * When party is SENDER the recipient's token is used; any other party takes the sender's token,
   * and the result may be null.
   */
  override fun invoke(payment: PaymentDetail) = when (payment.party) {
    PaymentParty.SENDER -> payment.payment.recipient.token
    else -> payment.payment.sender.token
  }
}
