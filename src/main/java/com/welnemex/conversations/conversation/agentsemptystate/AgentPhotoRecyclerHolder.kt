/*
 * Holds the inflated agent item views and a Glide request manager scoped to the photo view.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAgentEmptyStateViewBinding

class AgentPhotoRecyclerHolder : CustomViewBindingRecyclerHolder<ItemAgentEmptyStateViewBinding>() {

    /**
     * Created on first use and shared by loading and clearing, so both calls go through one
     * manager.
     */
    val glideRequestManager: RequestManager by lazy { Glide.with(views.photo) }
}
