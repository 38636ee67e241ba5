/*
 * Binds a chip for an attached noun into the same chip layout the file chip uses, with a
 * theme-colored rounded background and a delete button. The text content is handed entirely to
 * NounBinder. Clicking delete only invokes the supplied callback, which leaves removing the chip
 * to its owner.
 */
package com.welnemex.conversations.conversation.composer

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.list.NounBinder
import com.welnemex.conversations.noun.model.NounInfo
import com.example.conversations.R
import com.example.conversations.databinding.ItemAttachmentChipBinding

data class GenericNounAttachmentChipModel(
    private val nounInfo: NounInfo,
    private val genericNounChipDeleteListener: () -> Unit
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

            // The four views are mapped differently from the file chip: title takes the title,
            // additionalInfo the amount, titleSubtext the details and additionalInfoSubtext the
            // description.
            NounBinder.bindNoun(
                nounInfo,
                title = title,
                amount = additionalInfo,
                details = titleSubtext,
                description = additionalInfoSubtext
            )
            deleteChip.setOnClickListener {
                genericNounChipDeleteListener()
            }
            deleteChip.ensureViewHitRectForTouchSize()
        }
    }
}
