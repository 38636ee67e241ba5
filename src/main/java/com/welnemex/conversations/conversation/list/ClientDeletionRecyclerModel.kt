/*
 * Fills a client-side bubble that stands in for a deleted message or attachment. The text says
 * which kind of item was removed and, when the deleter has a name, who removed it. The microcopy
 * is shown only on the last bubble of a group. Padding and left-corner rounding follow the
 * bubble's position in its group.
 */
package com.welnemex.conversations.conversation.list

import android.view.View
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.hasName
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationClientDeletedBubbleBinding
import java.util.Locale

data class ClientDeletionRecyclerModel(
        private val deletionViewState: ConversationDetailsItemViewState.DeletionViewState
) : ViewBindingRecyclerModel<ItemConversationClientDeletedBubbleBinding>(
        ItemConversationClientDeletedBubbleBinding::inflate
),
        ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationClientDeletedBubbleBinding>) = with(holder.views) {
        // The element name is lower-cased in the default locale because it is placed in the middle
        // of the removal sentence.
        val elementName = holder.context.getString(
                if (deletionViewState.wasMessage) R.string.message else R.string.attachment
        ).lowercase(Locale.getDefault())
        // The deleter's first name goes into the sentence only when hasName() holds. Otherwise the
        // shorter string without a name is used.
        text.text = if (deletionViewState.deleter.hasName()) {
            holder.context.getString(R.string.this_element_has_been_removed_by, elementName, deletionViewState.deleter.firstName)
        } else {
            holder.context.getString(R.string.this_element_has_been_removed, elementName)
        }
        // Only the last bubble in a group shows the microcopy. The timestamp is still set on every
        // bind, so a reused view never keeps an older time.
        microCopy.visibility = if (deletionViewState.lastInGroup) View.VISIBLE else View.GONE
        microCopy.setTimestamp(deletionViewState.date.time)
        root.bindVerticalPadding(deletionViewState.firstInGroup, deletionViewState.lastInGroup)
        // The top left corner follows firstInGroup and the bottom left lastInGroup, so bubbles in one
        // group join into a single block.
        text.background =
                RoundedCornerDrawable(holder.context, holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
                                      topLeftRounded = deletionViewState.firstInGroup, bottomLeftRounded = deletionViewState.lastInGroup)
    }
}
