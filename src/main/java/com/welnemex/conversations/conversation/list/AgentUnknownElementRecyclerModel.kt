/*
 * Shows an agent chat item of unknown type: the model inflates its binding through the base class,
 * makes a fresh holder, and on bind sets group padding, the content click handler, and the
 * last-in-group timestamp and avatar.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.example.conversations.databinding.ItemAgentUnknownElementBinding
import java.util.Date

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
            // The base binding runs before the item-specific views are set.
            super.bind(holder)

            root.bindVerticalPadding(isFirstInGroup, isLastInGroup)
            unknownContent.setOnClickListener { clickListener() }

            // Only the last item of a group shows its sent-at text.
            microCopy.isVisible = isLastInGroup
            microCopy.bindIncomingSentAt(author, date, isLastInGroup)
            holder.requestManager.bindAvatar(photo, author, isLastInGroup, agentAvatarClickListener)
        }
    }
}
