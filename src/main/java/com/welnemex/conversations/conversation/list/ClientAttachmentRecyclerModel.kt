/*
 * Fills one reused client attachment row from its view state: filename, a size-and-type line,
 * progress, vertical padding, the action button and the microcopy. The attachment status then sets
 * how faded the content area looks and what tapping it does. The click callbacks come from whoever
 * builds the model, and each is called with the attachment id.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemAttachmentClientBinding
import java.util.Locale

data class ClientAttachmentRecyclerModel(
    private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
    private val downloadClickListener: (AttachmentId) -> Unit,
    private val openAttachmentClickListener: (AttachmentId, String) -> Unit,
    private val retryAttachmentUploadClickListener: (AttachmentId) -> Unit
) : ViewBindingRecyclerModel<ItemAttachmentClientBinding>(
    ItemAttachmentClientBinding::inflate
),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemAttachmentClientBinding>) = with(holder.views) {
        super.bind(holder)

        filename.text = attachmentViewState.filename
        // Size text and type are joined by one space, with the type upper-cased in the default
        // locale, so "2 MB" and "pdf" become "2 MB PDF".
        fileInfo.text = "${attachmentViewState.fileSizeText} ${attachmentViewState.type.uppercase(Locale.getDefault())}"
        attachmentProgress.bindProgress(attachmentViewState.status)
        root.bindVerticalPadding(attachmentViewState.firstInGroup, attachmentViewState.lastInGroup)

        bindAttachmentButton(
                root,
                actionButton,
                attachmentViewState,
                openAttachmentClickListener,
                downloadClickListener
        )

        microCopy.bindAttachmentMicrocopy(
                attachmentViewState.status,
                attachmentViewState.lastInGroup,
                attachmentViewState.author,
                attachmentViewState.direction,
                attachmentViewState.date
        )

        // Attachments that are still uploading or failed to upload are drawn at 0.6 alpha so they
        // look pending. Every other status is fully opaque.
        attachmentContent.alpha = when (attachmentViewState.status) {
            is AttachmentStatusViewState.Uploading,
            is AttachmentStatusViewState.UploadFailed -> 0.6f
            else -> 1f
        }


        // Holders are reused, so every bind must set the tap behaviour again. Without the else
        // branch, a recycled row could keep an earlier row's retry or download listener. That
        // listener holds the earlier row's attachment id.
        when (attachmentViewState.status) {
            AttachmentStatusViewState.UploadFailed -> {
                // After a failed upload, tapping the content retries the upload for this
                // attachment.
                attachmentContent.setOnClickListener { retryAttachmentUploadClickListener(attachmentViewState.attachmentId) }
            }
            AttachmentStatusViewState.DownloadFailed -> {
                // After a failed download, tapping the content starts the download again.
                attachmentContent.setOnClickListener { downloadClickListener(attachmentViewState.attachmentId) }
            }
            else -> {
                attachmentContent.setOnClickListener(null)
                // setOnClickListener(null) removes the listener but does not reset clickability,
                // so clickability is turned off here explicitly.
                attachmentContent.isClickable = false
            }
        }

    }
}
