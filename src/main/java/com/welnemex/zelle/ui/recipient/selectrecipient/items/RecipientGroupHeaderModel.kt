/*
 * Renders a section header row in the recipient list. Its title is resolved to text on each bind,
 * and the row always fills every column of the grid.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemRecipientGroupHeaderBinding

data class RecipientGroupHeaderModel(private val title: StringProvider):
        ViewBindingRecyclerModel<ZelleItemRecipientGroupHeaderBinding>(
    ZelleItemRecipientGroupHeaderBinding::inflate
) {
    /**
     * The row takes the whole row width, so with totalSpanCount 3 it returns 3 and the header
     * never shares a row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
            totalSpanCount

    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemRecipientGroupHeaderBinding>) {
        // The title is resolved with the view's context, so it follows that context's current
        // resources.
        holder.views.title.text = title.provideString(holder.views.title.context)
    }
}
