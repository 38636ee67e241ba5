/*
 * Binds a row showing a count of provider images. A tap on the row calls the supplied listener.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.transaction.databinding.RowProviderImageBinding

/**
 * Being a data class, two models with equal count and the same listener instance compare equal.
 */
data class TransactionProviderImageRecyclerModel(
  private val count: Int,
  private val clickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowProviderImageBinding>(RowProviderImageBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowProviderImageBinding>) {
    super.bind(holder)
    // The count is converted to text because Int is not a string resource.
    holder.views.count.text = count.toString()
    holder.views.root.setOnNavigationClickListener { clickListener() }
  }
}
