/*
 * Turns a SelectRecipientViewState into the ordered list of recycler rows for the recipient
 * screen. The state property holds the current view state, and createModels reads it to emit a
 * search field, an optional loading row, then the suggested section and the search-result section.
 * Each section is a header followed by rows keyed by their index. The four constructor lambdas are
 * handed to the search and contact models, so typing, clearing and taps go back to the owner
 * rather than being handled here. Until a state is set, only the loading row is produced.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleItemRecipientGroupHeaderBinding
import com.welnemex.zelle.ui.databinding.ZelleItemSearchContactBinding
import com.welnemex.zelle.ui.databinding.ZelleItemSuggestedContactBinding
import com.welnemex.zelle.ui.recipient.selectrecipient.items.RecipientGroupHeaderModel
import com.welnemex.zelle.ui.recipient.selectrecipient.items.RecipientSearchHolder
import com.welnemex.zelle.ui.recipient.selectrecipient.items.RecipientSearchModel
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContact
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SearchContactModel
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SuggestedContact
import com.welnemex.zelle.ui.recipient.selectrecipient.items.SuggestedContactModel

/**
 * Controller that houses the suggested contacts and search results content in the select
 * recipient screen. Search results are appended after the suggested contacts.
 */
class SelectRecipientController(
    private val onSearchChangeListener: (String) -> Unit,
    private val onSearchClearClickListener: () -> Unit,
    private val onSuggestedContactClickListener: (Contact) -> Unit,
    private val onSearchContactClickListener: (Contact) -> Unit
) : RecyclerController() {

    /**
     * Fixed ids for each kind of row. Contact rows add their list index to these. Suggested rows
     * and search rows use different prefixes, so the same index in both sections never gives two
     * rows the same id.
     */
    companion object {
        private const val ID_SEARCH = "RecipientSearch"
        private const val ID_LOADING = "Loading"
        private const val ID_SUGGESTED_CONTACT_HEADER = "RecentRecipientHeader"
        private const val ID_SUGGESTED_CONTACT = "RecentRecipient"
        private const val ID_SEARCH_CONTACT = "SearchContact"
        private const val ID_SEARCH_CONTACT_HEADER = "SearchContactHeader"
    }

    /**
     * Assignment is delegated to RebuildProperty and starts as null. createModels reads this value
     * each time it runs, so a new list of rows needs a new state object here.
     */
    var state: SelectRecipientViewState? by RebuildProperty(null)

    /**
     * A null state falls through the elvis operator to a single loading row, so the list is never
     * empty and has no search field before the first state arrives.
     */
    override fun createModels(): List<RecyclerModel<*>> =
            state?.let {
                // The order is fixed: search field, loading row, suggested section, search
                // section. listOfNotNull drops the loading slot when showLoadingView is false.
                // Example: term "ab", no loading, a title and two suggested contacts, and no
                // search contacts gives [search, header, suggested 0, suggested 1].
                listOfNotNull(
                    createSearch(it.searchTerm),
                    if (it.showLoadingView) createLoading() else null,
                    *createSuggestedContactsSection(it.suggestedTitle, it.suggestedContacts)
                        .toTypedArray(),
                    *createSearchContactsSection(it.searchContactsTitle, it.searchContacts)
                        .toTypedArray()
                )
            } ?: listOf(createLoading())

    /**
     * Toss in a loading progress indicator with the specified id
     */
    @Suppress("MagicNumber") // preserve the span size
    private fun createLoading(): RecyclerModel<RecyclerHolder> =
        SingleViewEpoxyModel(R.layout.zelle_item_inline_progress)
            .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
            .id(ID_LOADING)

    /**
     * Create and return the search item
     */
    private fun createSearch(term: String): RecyclerModel<RecipientSearchHolder> =
        RecipientSearchModel(
            term,
            onSearchChangeListener,
            onSearchClearClickListener
        ).id(ID_SEARCH)

    /**
     * Create and return a header for the recent recipients section
     */
    private fun createSuggestedHeader(
        title: StringProvider
    ): RecyclerModel<ViewBindingRecyclerHolder<ZelleItemRecipientGroupHeaderBinding>> =
        RecipientGroupHeaderModel(title).id(ID_SUGGESTED_CONTACT_HEADER)

    /**
     * Add and return a suggested contact model
     */
    private fun createSuggestedContact(
        index: Int,
        contact: SuggestedContact
    ): RecyclerModel<ViewBindingRecyclerHolder<ZelleItemSuggestedContactBinding>> =
        SuggestedContactModel(
            contact,
            onSuggestedContactClickListener
        ).id(ID_SUGGESTED_CONTACT, index.toString())

    /**
     * Add and return a search contact model
     */
    private fun createSearchContact(
        index: Int,
        contact: SearchContact
    ): RecyclerModel<ViewBindingRecyclerHolder<ZelleItemSearchContactBinding>> =
        SearchContactModel(
            contact,
            onSearchContactClickListener
        ).id(ID_SEARCH_CONTACT, index.toString())

    /**
     * Add the section header and each of the items, returning them as a unit
     */
    private fun createSuggestedContactsSection(
        title: StringProvider?,
        contacts: List<SuggestedContact>?
    ): List<RecyclerModel<out ViewBindingRecyclerHolder<out ViewBinding>>> =
        if (contacts.isNullOrEmpty()) {
            // A null or empty contact list yields nothing, not even the header, even when a title
            // is given.
            emptyList()
        } else {
            // A null title leaves out the header but still lists the contacts. Indexes start at 0,
            // so three contacts get ids built from 0, 1 and 2.
            listOfNotNull(title?.let { createSuggestedHeader(it) })
                .plus(
                    contacts.mapIndexed { index, contact ->
                        createSuggestedContact(index, contact)
                    }
                )
    }

    /**
     * Add the section header and each of the items, returning them as a unit
     */
    private fun createSearchContactsSection(
        title: StringProvider?,
        contacts: List<SearchContact>?
    ): List<RecyclerModel<out ViewBindingRecyclerHolder<out ViewBinding>>> =
        if (contacts.isNullOrEmpty()) {
            // As with suggested contacts, a null or empty list removes the whole section, header
            // included.
            emptyList()
        } else {
            // The header is built inline with its own id, so it never takes the suggested header's
            // id, even though both sections use RecipientGroupHeaderModel.
            listOfNotNull(title?.let { RecipientGroupHeaderModel(it).id(ID_SEARCH_CONTACT_HEADER) })
                .plus(
                    contacts.mapIndexed { index, contact ->
                        createSearchContact(index, contact)
                    }
                )
        }
}
