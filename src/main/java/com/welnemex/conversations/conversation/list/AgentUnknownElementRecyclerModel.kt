package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.example.conversations.databinding.ItemAgentUnknownElementBinding
import java.util.Date

/**
 * As a data class, equality covers both listener lambdas, which compare by reference, so models
 * built with fresh lambdas never compare equal.
 */
data class AgentUnknownElementRecyclerModel(
    val author: AuthorViewState,
    val date: Date,
    val isFirstInGroup: Boolean,
    val isLastInGroup: Boolean,
    val agentAvatarClickListener: () -> Unit,
    val clickListener: () -> Unit
) : CustomViewBindingRecyclerModel<ItemAgentUnknownElementBinding, AgentUnknownRecyclerHolder>(
    ItemAgentUnknownElementBinding::inflate
), ConversationBinders {
    override fun createNewHolder() = AgentUnknownRecyclerHolder()

    override fun bind(holder: AgentUnknownRecyclerHolder) {
        holder.views.apply {
            super.bind(holder)

            bindVerticalPadding(root, isFirstInGroup, isLastInGroup)
            unknownContent.setOnClickListener { clickListener() }

            // The timestamp text shows only under the last message of a group.
            microCopy.isVisible = isLastInGroup
            bindIncomingSentAt(microCopy, author, date, isLastInGroup)
            bindAvatar(holder.requestManager, photo, author, isLastInGroup, agentAvatarClickListener)
        }
    }
}
