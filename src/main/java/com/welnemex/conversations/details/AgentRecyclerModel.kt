/*
 * Renders one agent row in the conversation details sheet from an Author: bind fills the avatar,
 * title and subtitle in turn, and unbind stops any pending avatar load. The holder keeps one image
 * request manager tied to the avatar view, and both bind and unbind use it.
 */
package com.welnemex.conversations.details

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.list.ConversationBinders
import com.bumptech.glide.Glide
import com.example.conversations.R
import com.example.conversations.databinding.ConversationDetailsSheetAgentRowBinding

internal data class AgentRecyclerModel(private val agent: Author) : CustomViewBindingRecyclerModel<ConversationDetailsSheetAgentRowBinding, AgentRecyclerModel.AgentRecyclerHolder>(
    ConversationDetailsSheetAgentRowBinding::inflate
), ConversationBinders {
    override fun createNewHolder() = AgentRecyclerHolder()

    override fun bind(holder: AgentRecyclerHolder) {
        bindAvatar(holder)
        bindTitle(holder)
        bindSubtitle(holder)
    }

    private fun bindAvatar(holder: AgentRecyclerHolder) {
        holder.views.apply {
            // The holder may be reused for another agent, so clearing first cancels any earlier
            // load that could otherwise put a stale image on this row.
            holder.glideRequestManager.clear(avatar)
            val photoUrl = agent.photoUrl
            if (photoUrl == null) {
                avatar.setImageResource(R.drawable.chat_avatar_placeholder)
            } else {
                holder.glideRequestManager.loadAgentAvatar(
                    photoUrl,
                    avatar
                )
            }
        }
    }

    private fun bindTitle(holder: AgentRecyclerHolder) {
        val firstName = agent.firstName
        val location = agent.location
        holder.views.title.text = when {
            // With firstName "Ana" and location "Lisbon" the title is "Ana — Lisbon". A location
            // without a first name is dropped, and the title is empty.
            firstName != null && location != null -> "$firstName — $location"
            firstName != null -> firstName
            else -> ""
        }
    }

    private fun bindSubtitle(holder: AgentRecyclerHolder) {
        holder.views.apply {
            // An empty bio counts as missing, so both show the placeholder string.
            subtitle.text = agent.bio?.takeUnless { it.isEmpty() }
                ?: holder.context.resources.getString(R.string.no_bio_placeholder)
        }
    }

    override fun unbind(holder: AgentRecyclerHolder) {
        super.unbind(holder)
        holder.views.apply {
            holder.glideRequestManager.clear(avatar)
        }
    }

    class AgentRecyclerHolder : CustomViewBindingRecyclerHolder<ConversationDetailsSheetAgentRowBinding>() {
        /**
         * Built on first access from the avatar view, then reused by every later bind and unbind
         * of this holder.
         */
        val glideRequestManager by lazy { Glide.with(views.avatar) }
    }
}
