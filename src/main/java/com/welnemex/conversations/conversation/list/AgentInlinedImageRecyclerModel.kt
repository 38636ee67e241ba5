/*
 * Binds one agent-sent inline image attachment into a recycler row, taking everything it shows
 * from a single attachment view state. The holder supplies the inflated views and a Glide request
 * manager. The bind step loads the avatar and the picture through that manager, sets microcopy,
 * progress and group padding, and then picks the image's click action from the attachment status.
 * The unbind step clears the same two Glide targets so a recycled row drops the loads it started.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.attachmentUrl
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemInlinedImageAgentBinding

/**
 * As a data class, its equality and hash cover all five constructor values, the three listener
 * lambdas included.
 */
data class AgentInlinedImageRecyclerModel(
  private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
  private val environment: Environment,
  private val agentAvatarClickListener: () -> Unit,
  private val inlinedImageClickListener: (AttachmentId) -> Unit,
  private val downloadAttachmentClickListener: (AttachmentId) -> Unit
) : CustomViewBindingRecyclerModel<ItemInlinedImageAgentBinding, AgentInlinedImageRecyclerHolder>(
    ItemInlinedImageAgentBinding::inflate
  ), ConversationBinders {

  override fun createNewHolder(): AgentInlinedImageRecyclerHolder =
    AgentInlinedImageRecyclerHolder()

  override fun bind(holder: AgentInlinedImageRecyclerHolder) {
    super.bind(holder)
    bindAvatar(holder)
    bindPicture(holder)
    holder.views.microCopy.bindAttachmentMicrocopy(
      attachmentViewState.status,
      attachmentViewState.lastInGroup,
      attachmentViewState.author,
      attachmentViewState.direction,
      attachmentViewState.date
    )
    holder.views.attachmentProgress.bindProgress(attachmentViewState.status)
    holder.views.inlinedImage.bindVerticalPadding(
      attachmentViewState.firstInGroup,
      attachmentViewState.lastInGroup
    )
    // Idle opens the image through its attachment id, DownloadFailed turns a tap into a download
    // retry, and any other status leaves the image with no tap action.
    if (attachmentViewState.status == AttachmentStatusViewState.Idle) {
      holder.views.inlinedImage.setOnClickListener { inlinedImageClickListener(attachmentViewState.attachmentId) }
    } else if (attachmentViewState.status == AttachmentStatusViewState.DownloadFailed) {
      holder.views.inlinedImage.setOnClickListener { downloadAttachmentClickListener(attachmentViewState.attachmentId) }
    } else {
      holder.views.inlinedImage.setOnClickListener(null)
      // A null listener does not undo clickability left by an earlier bind of this recycled view,
      // so it is switched off explicitly.
      holder.views.inlinedImage.isClickable = false
    }
  }

  private fun bindPicture(holder: AgentInlinedImageRecyclerHolder) {
    // Both the local file and a remote URL built from the conversation and attachment ids are
    // passed, along with the download listener.
    holder.glideRequestManager.bindInlinedPicture(
      holder.views.inlinedImage,
      attachmentViewState.attachmentId,
      attachmentViewState.status,
      attachmentViewState.localFile,
      attachmentViewState.size,
      environment.attachmentUrl(
        attachmentViewState.conversationId,
        attachmentViewState.attachmentId
      ),
      downloadAttachmentClickListener
    )
  }

  private fun bindAvatar(holder: AgentInlinedImageRecyclerHolder) {
    holder.glideRequestManager.bindAvatar(
      holder.views.photo,
      attachmentViewState.author,
      attachmentViewState.lastInGroup,
      agentAvatarClickListener
    )
  }

  override fun unbind(holder: AgentInlinedImageRecyclerHolder) {
    super.unbind(holder)
    // These match the two views loaded in bind, so neither image keeps loading into a reused row.
    holder.glideRequestManager.clear(holder.views.photo)
    holder.glideRequestManager.clear(holder.views.inlinedImage)
  }
}
