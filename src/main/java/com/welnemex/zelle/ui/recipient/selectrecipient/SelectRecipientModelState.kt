/*
 * Builds the select-recipient screen state from raw inputs: contacts are filtered by the search
 * term, one content mode is chosen, and every list, title and empty-state text is derived from
 * that mode. Properties initialize in declaration order, so filteredContacts must stay above
 * content and searchContacts above searchContactsTitle.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SuggestedContact

data class SelectRecipientModelState(
    private val showRecents: Boolean,
    override val title: StringProvider,
    val isFetchingContacts: Boolean,
    override val searchTerm: String,
    val recentContacts: List<Contact>?,
    val allDomainContacts: List<Contact>?,
    val dialog: Dialog?,
    val pendingContact: Contact?
) : SelectRecipientViewState {
    /**
     * Case-insensitive substring match on first, last, full name or token value; an empty
     * searchTerm keeps every contact, and a null allDomainContacts leaves this null.
     */
    private val filteredContacts = allDomainContacts?.filter {
        it.firstName.contains(searchTerm, true) ||
                it.lastName.contains(searchTerm, true) ||
                it.token.value.contains(searchTerm, true) ||
                it.fullName.contains(searchTerm, true)
    }

    /**
     * Branch order matters: loading only while fetching with no list yet, and an empty filter
     * result beats searching. For example, fetching with three cached contacts and term "" gives
     * ALL_CONTACTS.
     */
    val content: Content = when {
        isFetchingContacts && filteredContacts == null -> Content.LOADING
        filteredContacts.isNullOrEmpty() -> Content.EMPTY
        searchTerm.isNotEmpty() -> Content.SEARCH_CONTACTS
        else -> Content.ALL_CONTACTS
    }
    /**
     * The spinner also shows during a refetch over contacts already listed.
     */
    override val showLoadingView: Boolean = content == Content.LOADING || isFetchingContacts
    override val suggestedTitle: StringProvider? = if (content == Content.ALL_CONTACTS && showRecents)
        StringProvider.stringProviderForResource(R.string.zelle_recent_recipients) else null

    override val suggestedContacts: List<SuggestedContact>? =
        if (content == Content.ALL_CONTACTS && showRecents)
            /**
             * A null recentContacts leaves suggestions null even in ALL_CONTACTS mode.
             */
            recentContacts?.map {
                SuggestedContact(
                    contact = it,
                    avatar = mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName),
                    icon = null,
                    name = it.fullName.asStringProvider(),
                    token = it.token.formattedValue.asStringProvider()
                )
            } else null

    // With recents shown and at most six contacts, the full list is hidden unless searching.
    override val searchContacts: List<SearchContact>? =
        if (content == Content.ALL_CONTACTS || content == Content.SEARCH_CONTACTS) {
            // Example: five contacts, term "" and showRecents true give null; the same contacts
            // with term "a" give the mapped matches.
            if ((filteredContacts?.size ?: 0) <= 6 && content != Content.SEARCH_CONTACTS && showRecents) null
            else filteredContacts?.map {
                SearchContact(
                    contact = it,
                    avatar = mapToAvatarViewState(it.avatarUrl, it.firstName, it.lastName),
                    icon = null,
                    name = it.fullName.asStringProvider(),
                    token = it.token.formattedValue.asStringProvider()
                )
            }
        } else null

    /**
     * Mirrors the hiding rule of searchContacts, so the title appears only when that list does;
     * with seven contacts and showRecents true, the argument is 7.
     */
    override val searchContactsTitle: StringProvider? =
        if (content == Content.ALL_CONTACTS && filteredContacts != null && (filteredContacts.size > 6 || !showRecents)) {
            StringProvider.stringProviderForResource(R.string.zelle_all_recipients_arg, searchContacts?.size ?: 0)
        } else null

    /**
     * This text, the subtext and the call to action appear together only in EMPTY mode, which
     * includes a search with no matches.
     */
    override val emptyText: StringProvider? =
        if (content == Content.EMPTY) StringProvider.stringProviderForResource(R.string.zelle_recipient_not_found_period) else null

    override val emptySubText: StringProvider? =
        if (content == Content.EMPTY) StringProvider.stringProviderForResource(R.string.zelle_tap_plus_icon_or_next_step) else null

    override val callToActionText: StringProvider? =
        if (content == Content.EMPTY) StringProvider.stringProviderForResource(R.string.zelle_next_step) else null

    override val dialogViewState: ConfirmationDialogViewState? = dialog?.state
}
