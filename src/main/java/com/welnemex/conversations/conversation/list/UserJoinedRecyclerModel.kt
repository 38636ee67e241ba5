/*
 * Binds a separator row marking that a user joined or started the conversation, together with the
 * agent's card, into the conversation list. Each bind sets padding from the separator's group
 * position, wires the card click to the given listener, fills the texts and loads the avatar
 * through the holder's request manager. Unbind clears that request so a reused row drops the old
 * image.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationUserJoinedBinding

internal data class UserJoinedRecyclerModel(
    private val separator: ConversationDetailsItemViewState.UserJoinedSeparator,
    private val agentClickListener: () -> Unit
) : CustomViewBindingRecyclerModel<ItemConversationUserJoinedBinding, UserJoinedSeparatorRecyclerHolder>(ItemConversationUserJoinedBinding::inflate),
    ConversationBinders {
    private val agent = separator.agent

    override fun createNewHolder() = UserJoinedSeparatorRecyclerHolder()

    override fun bind(holder: UserJoinedSeparatorRecyclerHolder) {
        val views = holder.views

        val paddingMedium = holder.context.resources
            .getDimensionPixelSize(R.dimen.spacing_medium)
        // Only the first and last separators of a group get top and bottom padding, so rows inside
        // a group have no gap between them.
        views.text.setPadding(
            /* left = */ paddingMedium,
            /* top = */ if (separator.firstInGroup) paddingMedium else 0,
            /* right = */ paddingMedium,
            /* bottom = */ if (separator.lastInGroup) paddingMedium else 0
        )

        views.agentBio.setOnClickListener {
            agentClickListener()
        }

        val userStartedOrJoinedResource = if (separator.startedConversation) {
            R.string.user_started_separator
        } else {
            R.string.user_joined_separator
        }
        views.text.setText(holder.context.getString(userStartedOrJoinedResource, separator.userName))

        // Cancel any previous request and clear the ImageView
        holder.glideRequestManager.clear(views.avatar)
        // Load the new avatar
        val photoUrl = agent.photoUrl
        // With no photo URL the placeholder is set directly, and the clear above has already
        // cancelled any load left from an earlier bind of this row.
        if (photoUrl == null) {
            views.avatar.setImageResource(R.drawable.chat_avatar_placeholder)
        } else {
            holder.glideRequestManager.loadAgentAvatar(photoUrl, views.avatar)
        }

        // Null parts are dropped, so both values give "name — location", one value shows alone
        // without the dash, and neither gives empty text.
        views.title.text = listOfNotNull(agent.firstName, agent.location).joinToString(" — ")
        // A null bio and an empty bio both fall back to the placeholder string.
        views.subtitle.text = if (!agent.bio.isNullOrEmpty()) {
            agent.bio
        } else {
            holder.context.resources.getString(R.string.no_bio_placeholder)
        }
    }

    /**
     * Cancels any avatar load still running when the row is unbound.
     */
    override fun unbind(holder: UserJoinedSeparatorRecyclerHolder) {
        super.unbind(holder)
        holder.glideRequestManager.clear(holder.views.avatar)
    }
}
