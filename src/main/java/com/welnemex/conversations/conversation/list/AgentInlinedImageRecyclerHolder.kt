/*
 * Holds an agent's inline image view and the Glide request manager used to load into it.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemInlinedImageAgentBinding

class AgentInlinedImageRecyclerHolder : CustomViewBindingRecyclerHolder<ItemInlinedImageAgentBinding>() {
    /**
     * The manager is created on first access and then reused for later loads in this holder.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.inlinedImage) }
}
