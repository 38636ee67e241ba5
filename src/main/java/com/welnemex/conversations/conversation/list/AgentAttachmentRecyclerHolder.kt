/*
 * Row holder for an agent attachment, carrying a Glide request manager tied to the photo view.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.ItemAttachmentAgentBinding

class AgentAttachmentRecyclerHolder : CustomViewBindingRecyclerHolder<ItemAttachmentAgentBinding>() {
  /**
   * Built on first access, then reused for every later bind and unbind of this holder.
   */
  val glideRequestManager: RequestManager by lazy { Glide.with(views.photo) }
}
