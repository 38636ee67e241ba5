/*
 * Renders an automatic reply as an agent bubble in the conversation list. The app icon is loaded
 * as a round avatar, and the text and footer are filled from the view state through
 * ConversationBinders extensions. The bubble's padding and corner rounding follow the reply's
 * position within a group of consecutive messages.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.bumptech.glide.Glide
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationAgentBubbleBinding

internal data class AutoReplyRecyclerModel(
    private val autoReplyViewState: ConversationDetailsItemViewState.AutoReplyViewState,
    private val appIconResource: Int
) : ViewBindingRecyclerModel<ItemConversationAgentBubbleBinding>(
    ItemConversationAgentBubbleBinding::inflate
),
    ConversationBinders {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationAgentBubbleBinding>) {
        val views: ItemConversationAgentBubbleBinding = holder.views
        val appIcon = appIconResource
        // The icon is a resource id rather than a URL, and Glide ties the request to the photo
        // view's lifecycle.
        Glide.with(views.photo)
            .load(appIcon)
            .circleCrop()
            .into(views.photo)
        views.text.bindAutoReply(autoReplyViewState)

        views.root.bindVerticalPadding(
            isFirst = autoReplyViewState.firstInGroup,
            isLast = autoReplyViewState.lastInGroup
        )

        // Only the left corners vary. A lone reply (first and last) rounds top-left and
        // bottom-left, while a reply in the middle of a group is square on every side.
        views.text.background = RoundedCornerDrawable(
            context = holder.context,
            color = holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
            topLeftRounded = autoReplyViewState.firstInGroup,
            topRightRounded = false,
            bottomLeftRounded = autoReplyViewState.lastInGroup,
            bottomRightRounded = false
        )

        views.microCopy.bindIncomingAutoReply(
            autoReplyViewState.date,
            autoReplyViewState.lastInGroup
        )
    }
}
