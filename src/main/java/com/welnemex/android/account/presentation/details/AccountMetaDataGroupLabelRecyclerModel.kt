/*
 * Recycler row that shows the heading of one metadata group. bind calls the base bind first and
 * then writes the stored label into the row.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.databinding.ViewAccountMetaDataGroupLabelBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AccountMetaDataGroupLabelRecyclerModel(private val label: String) :
  ViewBindingRecyclerModel<ViewAccountMetaDataGroupLabelBinding>(
    ViewAccountMetaDataGroupLabelBinding::inflate
  ) {
  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountMetaDataGroupLabelBinding>) {
    super.bind(holder)
    // Set on every bind so a reused row never keeps the heading of another group.
    holder.views.label.text = label
  }
}
