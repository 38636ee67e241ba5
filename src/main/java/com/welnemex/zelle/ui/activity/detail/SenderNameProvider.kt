/*
 * Builds the sender label from a string resource that takes one name argument.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.payment.model.PaymentSender
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.utils.fullName

class SenderNameProvider(private val contact: Contact?) : (PaymentSender) -> StringProvider {
  /**
   * Prefers the contact's fullName; when that expression is null, the sender's first and last name
   * are combined instead.
   */
  override fun invoke(sender: PaymentSender) =
    StringProvider.stringProviderForResource(
      R.string.zelle_from_arg,
      contact?.fullName ?: fullName(sender.firstName, sender.lastName)
    )
}
