/*
 * Yields the sender's token formatted for display, or null when the sender has no token.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.payment.model.PaymentSender
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

object SenderFormattedToken : (PaymentSender) -> String? {
  override fun invoke(sender: PaymentSender) = sender.token?.formattedValue
}
