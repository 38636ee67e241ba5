/*
 * Holds the bound views for an agent noun list item, plus a Glide request manager tied to the
 * photo view, created lazily on first access rather than at construction.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAgentNounBinding

class AgentNounHolder : CustomViewBindingRecyclerHolder<ItemAgentNounBinding>() {
    val requestManager: RequestManager by lazy { Glide.with(views.photo) }
}
