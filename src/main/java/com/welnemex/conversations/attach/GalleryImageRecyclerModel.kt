/*
 * Renders one gallery thumbnail of the attachment image list: bind shows the selection check,
 * forwards taps and loads the URI through the holder's Glide manager.
 */
package com.welnemex.conversations.attach

import android.net.Uri
import android.view.View
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.conversations.databinding.AttachmentImageSheetImageRowBinding

internal data class GalleryImageRecyclerModel(
  private val uri: Uri,
  private val isSelected: Boolean,
  private val clickListener: () -> Unit
) : CustomViewBindingRecyclerModel<AttachmentImageSheetImageRowBinding, GalleryImageRecyclerHolder>(
  AttachmentImageSheetImageRowBinding::inflate
) {

  /**
   * Gives bind the holder type that carries the lazily created request manager.
   */
  override fun createNewHolder() =
    GalleryImageRecyclerHolder()

  override fun bind(holder: GalleryImageRecyclerHolder) {
    val views = holder.views

    views.clickableView.setOnClickListener { clickListener() }
    // INVISIBLE, not GONE, keeps the check's space so the layout doesn't shift when selection
    // toggles.
    views.check.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

    val glideRequestManager = holder.glideRequestManager
    glideRequestManager.clear(views.image) // drop any previous request on the recycled view
    // CenterCrop fills the image view and crops the overflow, so images of any aspect ratio fill
    // the cell.
    glideRequestManager
      .load(uri)
      .apply(
        RequestOptions()
          .transforms(CenterCrop())
      ).into(views.image)
  }
}
