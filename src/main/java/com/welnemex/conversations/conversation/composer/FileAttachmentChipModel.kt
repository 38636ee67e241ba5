/*
 * Binds a file attachment chip in the composer. The chip shows the validated file's name, a line
 * with its size and type, and a delete button that only invokes the supplied callback. The layout
 * is inflated through the lambda handed to the base model, and bind rewrites each text view of it
 * on every call.
 */
package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.mapper.displayFileSize
import com.welnemex.conversations.conversation.mapper.filenameExtension
import com.example.conversations.R
import com.example.conversations.databinding.ItemAttachmentChipBinding

data class FileAttachmentChipModel(
    private val fileInfo: ValidatedAttachmentFileInfo,
    private val attachableChipDeleteListener: () -> Unit
) : ViewBindingRecyclerModel<ItemAttachmentChipBinding>({ inflater, parent, attach ->
    ItemAttachmentChipBinding.inflate(inflater, parent, attach)
}) {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemAttachmentChipBinding>) {
        holder.views.apply {
            root.background = RoundedCornerDrawable(
                context = holder.context,
                color = holder.context.getColorIntFromAttr(
                    R.attr.secondary_content_background_color
                ),
                cornerRadiusInDips = 4
            )
            title.text = fileInfo.filename
            // The line is built as the display size string, a space, the extension from
            // filenameExtension in upper case, and a trailing space.
            titleSubtext.text =
                fileInfo.fileSizeInBytes.displayFileSize() + " " + fileInfo.filename.filenameExtension()
                    .toUpperCase() + " "
            deleteChip.setOnClickListener {
                attachableChipDeleteListener()
            }
            deleteChip.ensureViewHitRectForTouchSize()
            // These are cleared because the noun chip writes its amount and description into these
            // same views of this layout, so a reused view would otherwise keep that text.
            additionalInfo.text = ""
            additionalInfoSubtext.text = ""
        }
    }
}
