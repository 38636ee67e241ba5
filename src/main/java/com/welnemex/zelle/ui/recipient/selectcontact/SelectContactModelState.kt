/*
 * Holds the raw state of the contact picker and derives everything the view reads from it. It
 * filters device contacts by the search term and picks one Content case. It then maps only that
 * case into contact rows, empty text or the loading flag. All derived values are computed at
 * construction, so each copy with a new search term or contact list filters again.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact

/**
 * The model state for the select contact screen.
 *
 * @property deviceContacts The optional list of contacts from the device.
 */
data class SelectContactModelState(
    val isFetchingContacts: Boolean,
    override val searchTerm: String,
    val deviceContacts: List<Contact>?,
    val dialog: Dialog?
) : SelectContactViewState {

    /**
     * This is a case-insensitive substring match on first name, last name, token value or full
     * name. An empty term matches every contact, and null deviceContacts stays null.
     */
    private val filteredContacts = deviceContacts
        ?.filter { contact ->
            contact.firstName.contains(searchTerm, ignoreCase = true) ||
                contact.lastName.contains(searchTerm, ignoreCase = true) ||
                contact.token.value.contains(searchTerm, ignoreCase = true) ||
                contact.fullName.contains(searchTerm, ignoreCase = true)
        }

    /**
     * Fetching is checked first, so it wins even when old contacts exist. Null or zero matches
     * give EMPTY; for example, a term matching none of three contacts gives EMPTY.
     */
    val content = when {
        isFetchingContacts -> Content.LOADING
        filteredContacts.isNullOrEmpty() -> Content.EMPTY
        else -> Content.CONTACTS
    }

    override val showLoadingView = content == Content.LOADING

    override val contacts = when (content) {
        // The filtered list is non-empty here, because CONTACTS is chosen only in that case.
        Content.CONTACTS -> filteredContacts?.map { contact ->
            SearchContact(
                contact = contact,
                avatar = mapToAvatarViewState(
                    avatarUrl = contact.avatarUrl,
                    firstName = contact.firstName,
                    lastName = contact.lastName
                ),
                icon = null,
                name = contact.fullName.asStringProvider(),
                token = contact.token.formattedValue.asStringProvider()
            )
        }
        Content.LOADING, Content.EMPTY -> null
    }

    override val emptyText = when (content) {
        Content.CONTACTS, Content.LOADING -> null
        Content.EMPTY -> StringProvider.stringProviderForResource(R.string.zelle_no_available_contacts)
    }

    /**
     * Only the dialog's state reaches the view; its type is not exposed here.
     */
    override val dialogViewState = dialog?.state
}
