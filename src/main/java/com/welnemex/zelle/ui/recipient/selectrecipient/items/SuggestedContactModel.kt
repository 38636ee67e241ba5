/*
 * Binds one SuggestedContact into a single grid cell, filling the avatar, name, token and icon
 * background and reporting the wrapped Contact to the callback on click; unbind removes the
 * listener so a recycled cell holds no reference to this item.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.databinding.ZelleItemSuggestedContactBinding

data class SuggestedContactModel(
    private val contact: SuggestedContact,
    private val onContactClickListener: (Contact) -> Unit,
) : ViewBindingRecyclerModel<ZelleItemSuggestedContactBinding>(ZelleItemSuggestedContactBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemSuggestedContactBinding>) {
        super.bind(holder)
        // Either initials or an image is shown in the avatar
        contact.avatar.fold(
            fa = { holder.views.avatar.setInitials(it.provideString(holder.views.avatar.context)) },
            fb = { holder.views.avatar.setImage(it) },
        )
        holder.views.name.text = contact.name.provideString(holder.views.name.context)
        holder.views.token.text = contact.token.provideString(holder.views.name.context)
        // A null icon becomes resource id 0, which setBackgroundResource treats as removing the
        // background, so a reused cell drops a previous item's icon.
        holder.views.avatarIcon.setBackgroundResource(contact.icon ?: 0)
        holder.views.root.setOnClickListener {
            onContactClickListener(contact.contact)
        }
    }

    override fun unbind(holder: ViewBindingRecyclerHolder<ZelleItemSuggestedContactBinding>) {
        super.unbind(holder)
        holder.views.root.setOnClickListener(null)
    }

    /**
     * Each suggestion takes one span, so a 4-span grid fits four suggestions side by side.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }
}
