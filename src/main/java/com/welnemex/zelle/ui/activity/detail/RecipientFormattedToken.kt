/*
 * Yields the recipient's token formatted for display, or null when the recipient has no token.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.payment.model.PaymentRecipient
import com.welnemex.zelle.ui.common.model.extensions.formattedValue

object RecipientFormattedToken : (PaymentRecipient) -> String? {
  override fun invoke(recipient: PaymentRecipient) = recipient.token?.formattedValue
}
