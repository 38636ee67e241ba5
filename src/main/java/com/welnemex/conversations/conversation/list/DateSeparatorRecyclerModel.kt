/*
 * Shows a day separator row in the conversation list. Binding sets the separator's formatted date
 * as the row's text. It then pads the text view so that vertical space appears only above the
 * first row and below the last row of a group.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationDateSeparatorBinding

data class DateSeparatorRecyclerModel(
    private val separator: ConversationDetailsItemViewState.DaySeparator
) : ViewBindingRecyclerModel<ItemConversationDateSeparatorBinding>(
    ItemConversationDateSeparatorBinding::inflate
) {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationDateSeparatorBinding>) {
        val views = holder.views
        views.text.setText(UiFormattingUtils.dateHeaderText(separator.date.time))

        // All four sides are set on every bind. A recycled view that had top or bottom padding
        // therefore gets 0 again when the matching flag is false.
        val padding = views.text.resources.getDimensionPixelSize(R.dimen.spacing_medium)
        views.text.setPadding(
            padding,
            if (separator.firstInGroup) padding else 0,
            padding,
            if (separator.lastInGroup) padding else 0
        )
    }
}
