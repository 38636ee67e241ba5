/*
 * Shows a removed agent message or attachment as one bubble in the conversation list. bind first
 * applies padding and the sent-at line from the ConversationBinders helpers, then fills in the
 * removal text and a rounded background. Each of these steps reads the same deletion view state,
 * so the bubble's text and shape both follow where it sits in its group.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationAgentDeletedBubbleBinding
import java.util.Locale

data class AgentDeletionRecyclerModel(
    private val deletionViewState: ConversationDetailsItemViewState.DeletionViewState
) : ViewBindingRecyclerModel<ItemConversationAgentDeletedBubbleBinding>(
    ItemConversationAgentDeletedBubbleBinding::inflate
), ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationAgentDeletedBubbleBinding>) {
        with(holder.views) {
            // The vertical padding depends on whether this bubble starts or ends its group.
            mainView.bindVerticalPadding(
                deletionViewState.firstInGroup,
                deletionViewState.lastInGroup
            )
            microCopy.bindIncomingSentAt(
                deletionViewState.author,
                deletionViewState.date,
                deletionViewState.lastInGroup
            )
            // The item word is lowercased with the device locale because it is placed mid-sentence
            // in the removal text.
            val element = holder.context.getString(
                when (deletionViewState.wasMessage) {
                    true -> R.string.message
                    false -> R.string.attachment
                }
            ).lowercase(Locale.getDefault())
            text.text = holder.context.getString(R.string.this_element_has_been_removed, element)
            // The corner rounding follows the bubble's position in its group, and the third flag
            // is always false.
            text.background = RoundedCornerDrawable(
                holder.context,
                holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
                deletionViewState.firstInGroup,
                false,
                deletionViewState.lastInGroup
            )
        }
    }
}
