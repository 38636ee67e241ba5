/*
 * Binds a chip that previews an inlined photo by its URI. Glide loads the image into the photo
 * view through the holder's request manager, and a round delete button invokes the supplied
 * callback. createNewHolder supplies the holder type that owns that manager, bind starts the load,
 * and unbind clears it.
 */
package com.welnemex.conversations.conversation.composer

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.conversations.R
import com.example.conversations.databinding.ItemInlinedPhotoChipBinding

data class InlinedPhotoAttachmentChipModel(
    private val uri: Uri,
    private val deleteChipListener: () -> Unit
) : CustomViewBindingRecyclerModel<ItemInlinedPhotoChipBinding, InlinedPhotoAttachmentChipHolder>({ inflater, parent, attach ->
    ItemInlinedPhotoChipBinding.inflate(inflater, parent, attach)
}) {
    override fun createNewHolder() = InlinedPhotoAttachmentChipHolder()

    override fun bind(holder: InlinedPhotoAttachmentChipHolder) {
        val views = holder.views
        super.bind(holder)
        // Nothing is written to the disk cache. The image is center-cropped first and then rounded
        // by the small bubble radius in pixels, so the rounding applies to the cropped bitmap.
        holder.glideRequestManager
            .load(uri)
            .apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transforms(
                    CenterCrop(),
                    RoundedCorners(holder.context.resources.getDimensionPixelSize(R.dimen.bubble_corner_radius_small))
                )
            )
            .into(views.photo)
        views.deleteChip.background = ShapeDrawable().apply {
            shape = OvalShape()
            paint.color =
                views.deleteChip.context.getColorIntFromAttr(R.attr.primary_content_background_color)
        }
        views.deleteChip.setOnClickListener {
            deleteChipListener()
        }
        views.deleteChip.ensureViewHitRectForTouchSize()
    }

    override fun unbind(holder: InlinedPhotoAttachmentChipHolder) {
        super.unbind(holder)
        // Clearing cancels any pending load so that it cannot land in a recycled photo view.
        holder.glideRequestManager.clear(holder.views.photo)
    }
}
