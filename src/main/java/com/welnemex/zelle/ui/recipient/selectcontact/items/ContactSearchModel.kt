/*
 * Binds the search row at the top of the contact list: it writes the term into the holder's text
 * field, shows a clear icon only while the term is non-empty, and sends typing and clear taps to
 * the two callbacks. The holder's listener is cleared before the text is written and set again
 * afterwards, so the order of steps in bind matters.
 */
package com.welnemex.zelle.ui.recipient.selectcontact.items

import android.view.View

import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.databinding.ZelleItemContactSearchBinding

internal data class ContactSearchModel(
    private val term: String,
    private val onSearchChangeListener: (String) -> Unit,
    private val onSearchClearClickListener: () -> Unit,
) : CustomViewBindingRecyclerModel<ZelleItemContactSearchBinding, ContactSearchHolder>(
    ZelleItemContactSearchBinding::inflate,
), EditTextSyntax {

    override fun createNewHolder(): ContactSearchHolder = ContactSearchHolder()

    override fun bind(holder: ContactSearchHolder) {
        super.bind(holder)

        // Detach the listener so setting the text doesn't echo back as a search change
        holder.searchTermChangeListener = null
        holder.views.searchTerm.setTextIfChanged(term)
        holder.views.searchTerm.setHint(holder.views.searchTerm.context.getString(R.string.zelle_name_mobile_or_email))
        holder.searchTermChangeListener = onSearchChangeListener

        // An empty term hides the clear icon, so "" gives GONE and "ann" gives VISIBLE.
        holder.views.actionIcon.visibility = if (term.isEmpty()) View.GONE else View.VISIBLE
        holder.views.actionIcon.setImageResource(R.drawable.zelle_icon_outline_close_24)
        holder.views.actionIcon.setOnClickListener { onSearchClearClickListener() }
        holder.views.actionIcon.contentDescription = holder.views.actionIcon.context.getString(
            R.string.zelle_clear_search)
    }

    override fun unbind(holder: ContactSearchHolder) {
        super.unbind(holder)
        // Cleared so that a recycled holder later bound elsewhere cannot send its edits to this
        // model's callback.
        holder.searchTermChangeListener = null
        holder.views.root.setOnClickListener(null)
    }

    /**
     * Returns the full span count, so the row fills the whole grid width.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
