/*
 * Binds one agent item by showing the agent's first name and loading the avatar through the
 * holder's Glide manager. The avatar is dimmed outside business hours. Unbind cancels that load so
 * a recycled holder doesn't keep a stale photo.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.list.ConversationBinders
import com.example.conversations.databinding.ItemAgentEmptyStateViewBinding

data class AgentPhotoRecyclerViewModel(
    private val duringBusinessHours: Boolean,
    private val agent: Author
) : CustomViewBindingRecyclerModel<ItemAgentEmptyStateViewBinding, AgentPhotoRecyclerHolder>(ItemAgentEmptyStateViewBinding::inflate),
    ConversationBinders {

    override fun createNewHolder() = AgentPhotoRecyclerHolder()

    override fun bind(holder: AgentPhotoRecyclerHolder) {
        holder.views.name.text = agent.firstName
        bindAvatar(holder)
    }

    private fun bindAvatar(holder: AgentPhotoRecyclerHolder) {
        // Outside business hours the avatar is drawn at 60% opacity. The alpha is set on every
        // bind so a recycled view never keeps the previous value.
        val avatarAlpha = if (duringBusinessHours) 1f else 0.6f
        holder.views.photo.alpha = avatarAlpha

        UiFormattingUtils.loadAgentAvatarIntoImageView(
            holder.glideRequestManager,
            agent,
            holder.views.photo
        )
    }

    override fun unbind(holder: AgentPhotoRecyclerHolder) {
        super.unbind(holder)
        // Clears the photo's Glide request with the same manager that started it.
        holder.glideRequestManager.clear(holder.views.photo)
    }

}
