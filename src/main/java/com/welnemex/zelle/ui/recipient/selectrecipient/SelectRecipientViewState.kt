/*
 * Holds everything the select-recipient screen renders. Text comes as StringProviders that are
 * resolved with a Context at render time, and a null or blank text hides its view.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SuggestedContact

interface SelectRecipientViewState {
  val title: StringProvider
  val searchTerm: String
  val suggestedContacts: List<SuggestedContact>?
  val searchContacts: List<SearchContact>?
  val suggestedTitle: StringProvider?
  val searchContactsTitle: StringProvider?
  val emptyText: StringProvider?
  val emptySubText: StringProvider?
  val showLoadingView: Boolean
  val callToActionText: StringProvider?
  val dialogViewState: ConfirmationDialogViewState?
}
