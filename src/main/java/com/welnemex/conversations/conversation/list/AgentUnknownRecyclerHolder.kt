/*
 * View holder for the agent unknown-element item, giving its model a Glide request manager for the
 * avatar.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAgentUnknownElementBinding

class AgentUnknownRecyclerHolder : CustomViewBindingRecyclerHolder<ItemAgentUnknownElementBinding>() {
    /**
     * Built on first access, from the photo view.
     */
    val requestManager: RequestManager by lazy { Glide.with(views.photo) }
}
