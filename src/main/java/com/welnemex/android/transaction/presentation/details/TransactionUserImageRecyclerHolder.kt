/*
 * Holds a user image row's views and a Glide RequestManager. The manager is created lazily from
 * the image view on first access, not at construction.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.transaction.databinding.RowUserImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class TransactionUserImageRecyclerHolder :
  CustomViewBindingRecyclerHolder<RowUserImageBinding>() {
  val requestManager: RequestManager by lazy {
    Glide.with(views.image)
  }
}
