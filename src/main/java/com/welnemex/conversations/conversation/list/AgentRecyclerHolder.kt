/*
 * Holds the agent bubble binding and a Glide RequestManager tied to its photo view.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemConversationAgentBubbleBinding

class AgentRecyclerHolder :
  CustomViewBindingRecyclerHolder<ItemConversationAgentBubbleBinding>() {

  /**
   * Made on first access, so views must already be set by then.
   */
  val glideRequestManager: RequestManager by lazy { Glide.with(views.photo) }
}
