/*
 * Builds the "to" label for a request's responder by filling the zelle_to_arg resource with a
 * display name.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.request.model.RequestResponder
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.utils.fullName

internal class ResponderNameProvider(
  private val contact: Contact?
) : (RequestResponder) -> StringProvider {

  override fun invoke(responder: RequestResponder): StringProvider {
    // A matched contact's full name wins; without a contact, the name is joined from the
    // responder's own first and last names.
    val name = contact?.fullName ?: fullName(responder.firstName, responder.lastName)
    return StringProvider.stringProviderForResource(R.string.zelle_to_arg, name)
  }
}
