/*
 * Renders one incoming agent message bubble in a recycler list from a message view state. The
 * holder supplies the inflated views, a context and an image request manager. Text, avatar,
 * vertical padding, bubble background and sent-at caption all follow whether the message opens or
 * closes a group of consecutive messages. The binding helpers come from ConversationBinders.
 * Unbind releases the avatar image request.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationAgentBubbleBinding

data class AgentMessageRecyclerModel(
    private val messageViewState: ConversationDetailsItemViewState.MessageViewState,
    private val agentAvatarClickListener: () -> Unit
) : CustomViewBindingRecyclerModel<ItemConversationAgentBubbleBinding, AgentRecyclerHolder>(ItemConversationAgentBubbleBinding::inflate), ConversationBinders {

    override fun createNewHolder() = AgentRecyclerHolder()

    override fun bind(holder: AgentRecyclerHolder) {
        holder.views.text.bindText(messageViewState)

        holder.glideRequestManager.bindAvatar(
            holder.views.photo,
            messageViewState.author,
            messageViewState.lastInGroup,
            agentAvatarClickListener
        )

        holder.views.root.bindVerticalPadding(messageViewState.firstInGroup, messageViewState.lastInGroup)

        // A new drawable is built on each bind. The top-left corner is rounded only for the first
        // message of a group and the bottom-left only for the last, so a run of messages reads as
        // one block.
        holder.views.text.background = RoundedCornerDrawable(
            holder.context,
            color = holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
            topLeftRounded = messageViewState.firstInGroup,
            bottomLeftRounded = messageViewState.lastInGroup
        )

        holder.views.microCopy.bindIncomingSentAt(messageViewState.author, messageViewState.date, messageViewState.lastInGroup)
    }

    override fun unbind(holder: AgentRecyclerHolder) {
        super.unbind(holder)
        // Clearing the photo's Glide request on unbind cancels any pending avatar load, so a
        // recycled holder does not show the previous message's image.
        holder.glideRequestManager.clear(holder.views.photo)
    }
}
