/*
 * Fills one agent-sent attachment row from its view state: filename, size and type, avatar,
 * progress, group padding, action button and status microcopy. Clicks leave the row only through
 * the supplied callbacks. The row body is clickable only when the download has failed. unbind
 * clears the avatar load that bind started through the holder's request manager.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AttachmentViewState
import com.example.conversations.databinding.ItemAttachmentAgentBinding
import java.util.Locale

internal data class AgentAttachmentRecyclerModel(
    private val attachmentViewState: AttachmentViewState,
    private val clickListener: (AttachmentId) -> Unit,
    private val agentAvatarClickListener: () -> Unit,
    private val openAttachmentClickListener: (AttachmentId, String) -> Unit,
) : CustomViewBindingRecyclerModel<ItemAttachmentAgentBinding, AgentAttachmentRecyclerHolder>(ItemAttachmentAgentBinding::inflate), ConversationBinders {
  override fun createNewHolder() = AgentAttachmentRecyclerHolder()

  override fun bind(holder: AgentAttachmentRecyclerHolder) = with(holder.views) {
    super.bind(holder)

    filename.text = attachmentViewState.filename
    // For example, size text "2 MB" and type "pdf" give "2 MB PDF ", with a trailing space.
    fileInfo.text = "${attachmentViewState.fileSizeText} ${attachmentViewState.type.uppercase(Locale.getDefault())} "
    with(holder.glideRequestManager) {
      bindAvatar(photo, attachmentViewState.author, attachmentViewState.lastInGroup, agentAvatarClickListener)
    }

    attachmentProgress.bindProgress(attachmentViewState.status)
    root.bindVerticalPadding(attachmentViewState.firstInGroup, attachmentViewState.lastInGroup)

    bindAttachmentButton(
        rowView = root,
        actionButton = actionButton,
        viewState = attachmentViewState,
        openAttachmentClickListener = openAttachmentClickListener,
        downloadAttachmentClickListener = clickListener
    )

    microCopy.bindAttachmentMicrocopy(
        attachmentStatusViewState = attachmentViewState.status,
        isLast = attachmentViewState.lastInGroup,
        author = attachmentViewState.author,
        direction = attachmentViewState.direction,
        date = attachmentViewState.date
    )

    // A failed download is retried through the same callback the action button uses for
    // downloading.
    if (attachmentViewState.status == AttachmentStatusViewState.DownloadFailed) {
      content.setOnClickListener { clickListener(attachmentViewState.attachmentId) }
    } else {
      // On Android, setOnClickListener makes the view clickable even when given null, so
      // clickability is switched off afterwards, in this order.
      content.setOnClickListener(null)
      content.isClickable = false
    }
  }

  override fun unbind(holder: AgentAttachmentRecyclerHolder) {
    super.unbind(holder)
    // Cancels any pending avatar load, so a recycled row does not later show another item's
    // avatar.
    holder.glideRequestManager.clear(holder.views.photo)
  }
}
