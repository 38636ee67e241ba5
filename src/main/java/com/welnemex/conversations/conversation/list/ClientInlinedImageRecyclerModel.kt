/*
 * Renders one attachment view state as an inlined image row. bind sets the image's opacity and
 * click action from the attachment status, then passes the work of padding, picture loading,
 * progress and microcopy to helper binders. The picture URL comes from the environment, using the
 * conversation and attachment ids. unbind clears the holder's Glide request for the image view, so
 * a recycled row stops loading the previous picture.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.attachmentUrl
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.databinding.ItemInlinedImageClientBinding

data class ClientInlinedImageRecyclerModel(
    private val attachmentViewState: ConversationDetailsItemViewState.AttachmentViewState,
    private val environment: Environment,
    private val inlinedImageClickListener: (AttachmentId) -> Unit,
    private val retryAttachmentUploadClickListener: (AttachmentId) -> Unit,
    private val downloadAttachmentClickListener: (AttachmentId) -> Unit
) : CustomViewBindingRecyclerModel<ItemInlinedImageClientBinding, ClientInlinedImageRecyclerHolder>(ItemInlinedImageClientBinding::inflate),
    ConversationBinders {

    override fun createNewHolder() = ClientInlinedImageRecyclerHolder()

    override fun bind(holder: ClientInlinedImageRecyclerHolder) = with(holder.views) {
        super.bind(holder)

        // Uploading images and failed uploads are drawn at 60% opacity. Every other status,
        // including a failed download, stays fully opaque.
        inlinedImage.alpha = if (
            attachmentViewState.status is AttachmentStatusViewState.Uploading ||
            attachmentViewState.status is AttachmentStatusViewState.UploadFailed
        ) 0.60f else 1.0f

        // The click listener is set again on every bind because a recycled holder may have shown
        // an attachment with a different status. Idle opens the image, UploadFailed retries the
        // upload and DownloadFailed starts a download.
        when (attachmentViewState.status) {
            AttachmentStatusViewState.Idle ->
                inlinedImage.setOnClickListener {
                    inlinedImageClickListener(attachmentViewState.attachmentId)
                }
            AttachmentStatusViewState.UploadFailed -> {
                inlinedImage.setOnClickListener {
                    retryAttachmentUploadClickListener(attachmentViewState.attachmentId)
                }
            }
            AttachmentStatusViewState.DownloadFailed -> {
                inlinedImage.setOnClickListener {
                    downloadAttachmentClickListener(attachmentViewState.attachmentId)
                }
            }
            else -> {
                // Any other status gets no click action. setOnClickListener makes the view
                // clickable even when it is given null, so isClickable has to be cleared
                // afterwards.
                inlinedImage.setOnClickListener(null)
                inlinedImage.isClickable = false
            }
        }

        // firstInGroup and lastInGroup control the vertical padding above and below the image.
        inlinedImage.bindVerticalPadding(
            attachmentViewState.firstInGroup,
            attachmentViewState.lastInGroup
        )
        // downloadListener is given the same callback as the DownloadFailed click.
        holder.glideRequestManager.bindInlinedPicture(
            imageView = inlinedImage,
            attachmentId = attachmentViewState.attachmentId,
            statusViewState = attachmentViewState.status,
            localFile = attachmentViewState.localFile,
            size = attachmentViewState.size,
            url = environment.attachmentUrl(
                attachmentViewState.conversationId,
                attachmentViewState.attachmentId
            ),
            downloadListener = downloadAttachmentClickListener
        )
        attachmentProgress.bindProgress(attachmentViewState.status)
        microCopy.bindAttachmentMicrocopy(
            attachmentViewState.status,
            attachmentViewState.lastInGroup,
            attachmentViewState.author,
            attachmentViewState.direction,
            attachmentViewState.date
        )
    }

    override fun unbind(holder: ClientInlinedImageRecyclerHolder) = with(holder.views) {
        super.unbind(holder)
        // Cancels any pending Glide load into this image view and frees its resources before the
        // holder is reused.
        holder.glideRequestManager.clear(inlinedImage)
    }
}
