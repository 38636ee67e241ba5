/*
 * Builds the recipient label from a string resource that takes one name argument.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.payment.model.PaymentRecipient
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.utils.fullName

class RecipientNameProvider(private val contact: Contact?) : (PaymentRecipient) -> StringProvider {
  /**
   * The contact's fullName wins; only when contact?.fullName yields null is the name built from
   * the recipient's first and last name.
   */
  override fun invoke(recipient: PaymentRecipient) =
    StringProvider.stringProviderForResource(
      R.string.zelle_to_arg,
      contact?.fullName ?: fullName(recipient.firstName, recipient.lastName)
    )
}
