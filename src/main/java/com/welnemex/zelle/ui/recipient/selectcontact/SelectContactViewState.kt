/*
 * Read-only state for the contact selection screen: the search term, a loading flag, an optional
 * empty message, the contact list and a confirmation dialog.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact

interface SelectContactViewState {
    val searchTerm: String
    val showLoadingView: Boolean
    val emptyText: StringProvider?
    val contacts: List<SearchContact>?
    val dialogViewState: ConfirmationDialogViewState?
}
