/*
 * Binds the recipient search row. It writes the stored term into the field, passes user edits to
 * onSearchChangeListener, and shows a clear icon that calls onSearchClearClickListener. The
 * holder's listener is detached before the term is written and reattached afterwards. Unbind
 * detaches it again, so a recycled holder stops calling this model's callbacks.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.databinding.ZelleItemRecipientSearchBinding

data class RecipientSearchModel(
    private val term: String,
    private val onSearchChangeListener: (String) -> Unit,
    private val onSearchClearClickListener: () -> Unit
): CustomViewBindingRecyclerModel<ZelleItemRecipientSearchBinding, RecipientSearchHolder>(
    ZelleItemRecipientSearchBinding::inflate
), EditTextSyntax {
    override fun createNewHolder(): RecipientSearchHolder = RecipientSearchHolder()

    /**
     * The search row fills the whole row width.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun bind(holder: RecipientSearchHolder) {
        super.bind(holder)

        // Detach the listener so restoring the term does not report a search change
        holder.searchTermChangeListener = null

        holder.views.searchTerm.setTextIfChanged(term)

        holder.views.searchTerm.hint = holder.views.searchTerm.context.getString(R.string.zelle_name_mobile_or_email)

        // This is reattached only after the term is written, so only later edits reach this
        // model's callback.
        holder.searchTermChangeListener = { onSearchChangeListener(it) }

        // The clear icon is hidden for a blank term. For example, "  " hides it and "ann" shows
        // it.
        holder.views.actionIcon.isVisible = term.isNotBlank()
        holder.views.actionIcon.setImageResource(R.drawable.zelle_icon_outline_close_24)
        holder.views.actionIcon.setOnClickListener { onSearchClearClickListener() }
        holder.views.actionIcon.contentDescription = holder.views.actionIcon.context.getString(R.string.zelle_clear_search)
    }

    override fun unbind(holder: RecipientSearchHolder) {
        super.unbind(holder)

        // Stops a recycled holder from reporting edits to this model's callback.
        holder.searchTermChangeListener = null
        holder.views.root.setOnClickListener(null)
    }
}
