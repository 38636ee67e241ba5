/*
 * Shows one user-supplied image in a row built from RowUserImageBinding. A progress indicator
 * shows until the image's bitmap exists, and then the bitmap is loaded through the holder's Glide
 * request manager. A click on the image passes the same UserImage back to the listener given at
 * construction.
 */
package com.welnemex.android.transaction.presentation.details

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.transaction.databinding.RowUserImageBinding
import com.welnemex.android.transaction.model.UserImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside

internal data class TransactionUserImageRecyclerModel(
  private val image: UserImage,
  private val clickListener: (UserImage) -> Unit
) :
  CustomViewBindingRecyclerModel<RowUserImageBinding, TransactionUserImageRecyclerHolder>(
    RowUserImageBinding::inflate
  ) {

  override fun bind(holder: TransactionUserImageRecyclerHolder) {
    super.bind(holder)

    // Any earlier request on this view is cleared first, so a load started for a previous model
    // cannot finish into a recycled view.
    holder.requestManager.clear(holder.views.image)
    holder.views.image.setOnNavigationClickListener { clickListener(image) }

    // A null bitmap counts as still loading: the spinner shows and the image view is hidden.
    if (image.bitmap == null) {
      holder.views.progress.isVisible = true
      holder.views.image.isGone = true
    } else {
      // The bitmap is already in memory, so both Glide's memory cache and its disk cache are
      // skipped. CenterInside only scales the bitmap down if it is larger than the view.
      holder.requestManager
        .load(image.bitmap)
        .transform(CenterInside())
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(holder.views.image)
      holder.views.image.isVisible = true
      holder.views.progress.isGone = true
    }
  }

  override fun createNewHolder(): TransactionUserImageRecyclerHolder {
    return TransactionUserImageRecyclerHolder()
  }
}
