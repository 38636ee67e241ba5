/*
 * Draws one outgoing text message bubble in a list from a MessageViewState: the message text, a
 * pending indicator, a timestamp, and padding and corners that depend on where the message sits in
 * its group. bind can run again on a reused holder, so every view property it touches is set on
 * each call. This keeps a previous item's visibility, padding or background from carrying over.
 */
package com.welnemex.conversations.conversation.list

import android.view.View
import androidx.core.view.isVisible
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.MessageViewState
import com.welnemex.conversations.message.model.MessageStatus
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationClientBubbleBinding

data class ClientMessageRecyclerModel(
    private val messageViewState: MessageViewState
) : ViewBindingRecyclerModel<ItemConversationClientBubbleBinding>(ItemConversationClientBubbleBinding::inflate), ConversationBinders {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationClientBubbleBinding>) {
        holder.views.apply {
            // Text
            text.bindText(messageViewState)

            // Pending status
            status.visibility = when (messageViewState.status) {
                // Only PENDING_SEND shows the indicator. Other statuses use INVISIBLE rather than
                // GONE, so the status view still takes up its space in the layout.
                MessageStatus.PENDING_SEND -> View.VISIBLE
                else -> View.INVISIBLE
            }

            // Timestamp
            microCopy.isVisible = messageViewState.lastInGroup && messageViewState.status != MessageStatus.PENDING_SEND
            // The timestamp text is set even when microCopy is hidden. The line above shows it
            // only on the last message of a group that is no longer PENDING_SEND.
            microCopy.setTimestamp(messageViewState.date.time)

            // Padding and corner radius for stacked bubbling
            root.bindVerticalPadding(
                isFirst = messageViewState.firstInGroup,
                isLast = messageViewState.lastInGroup
            )
            // A new drawable is built on each bind. The top-right corner is rounded only for the
            // first message in a group and the bottom-right only for the last. A one-message group
            // gets both, and a middle message gets neither.
            text.background =
                RoundedCornerDrawable(
                    context = holder.context,
                    color = holder.context.getColorIntFromAttr(R.attr.primary_theme_background_color),
                    topRightRounded = messageViewState.firstInGroup,
                    bottomRightRounded = messageViewState.lastInGroup
                )
        }
    }
}
