/*
 * Binds one search-result contact into a full-width recycler row, filling the contactDetails view
 * and reporting the wrapped Contact to the supplied callback on click; unbind removes that
 * listener again.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.databinding.ZelleItemSearchContactBinding

data class SearchContactModel(
    private val contact: SearchContact,
    private val onContactClickListener: (Contact) -> Unit,
) : ViewBindingRecyclerModel<ZelleItemSearchContactBinding>(ZelleItemSearchContactBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemSearchContactBinding>) {
        with(holder.views.contactDetails) {
            // Exactly one branch runs: the first alternative is resolved with the view's context
            // into initials, and the second is passed to setImage.
            contact.avatar.fold(
                fa = { setInitials(it.provideString(context)) },
                fb = { setImage(it) },
            )
            setIcon(contact.icon ?: 0)
            setName(contact.name.provideString(context))
            setToken(contact.token.provideString(context))
        }
        holder.views.root.setOnClickListener {
            onContactClickListener(contact.contact)
        }
    }

    override fun unbind(holder: ViewBindingRecyclerHolder<ZelleItemSearchContactBinding>) {
        super.unbind(holder)
        holder.views.root.setOnClickListener(null)
    }

    /**
     * Returning the total span count makes the row fill a whole line, for example all 3 spans of a
     * 3-column grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }
}
