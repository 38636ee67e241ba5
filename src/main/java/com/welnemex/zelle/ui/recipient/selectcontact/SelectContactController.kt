/*
 * Builds the recycler models for the contact picker from a SelectContactViewState. While the state
 * is absent or loading it shows one full-width loading row. Otherwise it shows a search field
 * followed by one row per contact. The three listeners from the constructor are passed into the
 * search and contact models, so user input flows back to the caller.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.recipient.selectcontact.items.ContactSearchModel
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContactModel

/**
 * The Epoxy controller for the select contact screen.
 */
internal class SelectContactController(
    private val onSearchChangeListener: (term: String) -> Unit,
    private val onSearchClearClickListener: () -> Unit,
    private val onContactClickListener: (Contact) -> Unit
) : RecyclerController() {

    var state: SelectContactViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        val state = this.state
        // A null state is treated like loading, so the list shows only the spinner until a state
        // is assigned.
        return if (state == null || state.showLoadingView) {
            listOf(createLoading())
        } else {
            // Starting from a typed empty list lets the single search model and the contact list
            // join into one List<RecyclerModel<*>>.
            emptyList<RecyclerModel<*>>() +
                createSearch(state.searchTerm) +
                createContacts(state.contacts)
        }
    }

    private fun createLoading() = SingleViewEpoxyModel(R.layout.zelle_item_inline_loading)
        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        .id(ID_LOADING)

    private fun createSearch(term: String) = ContactSearchModel(
        term = term,
        onSearchChangeListener = onSearchChangeListener,
        onSearchClearClickListener = onSearchClearClickListener
    ).id(ID_SEARCH)

    /**
     * Null contacts produce no rows, but the search field above them is still shown.
     */
    private fun createContacts(contacts: List<SearchContact>?) = contacts
        ?.mapIndexed { index, contact ->
            SearchContactModel(
                contact = contact,
                onContactClickListener = onContactClickListener
            ).id(ID_SEARCH_CONTACT, index.toString())
        }
        .orEmpty()

    private companion object {
        const val ID_LOADING = "Loading"
        const val ID_SEARCH = "RecipientSearch"
        const val ID_SEARCH_CONTACT = "SearchContact"
    }
}
