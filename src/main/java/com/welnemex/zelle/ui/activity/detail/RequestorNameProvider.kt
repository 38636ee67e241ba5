/*
 * Builds the "from" label for a request's requestor by filling the zelle_from_arg resource with a
 * display name.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.request.model.RequestRequestor
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.utils.fullName

internal class RequestorNameProvider(
  private val contact: Contact?
) : (RequestRequestor) -> StringProvider {

  override fun invoke(requestor: RequestRequestor): StringProvider {
    // A matched contact's full name wins; without a contact, the name is joined from the
    // requestor's own first and last names.
    val name = contact?.fullName ?: fullName(requestor.firstName, requestor.lastName)
    return StringProvider.stringProviderForResource(R.string.zelle_from_arg, name)
  }
}
