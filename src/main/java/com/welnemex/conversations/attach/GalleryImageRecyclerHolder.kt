package com.welnemex.conversations.attach

import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.conversations.databinding.AttachmentImageSheetImageRowBinding

/**
 * Holds a Glide RequestManager for the row's image view, created on first use.
 */
internal class GalleryImageRecyclerHolder :
  CustomViewBindingRecyclerHolder<AttachmentImageSheetImageRowBinding>() {

  /**
   * Built on first access and kept for the holder's life, so every rebind reuses one manager.
   */
  val glideRequestManager: RequestManager by lazy {
    Glide.with(views.image)
  }
}
