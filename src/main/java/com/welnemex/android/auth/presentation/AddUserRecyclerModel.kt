/*
 * Defines a recycler row that sends single clicks on its row view to the supplied callback once
 * bound.
 */
package com.welnemex.android.auth.presentation

import com.welnemex.android.auth.databinding.RowAddUserBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener

data class AddUserRecyclerModel(
  private val onAddUserClickListener: () -> Unit
) : ViewBindingRecyclerModel<RowAddUserBinding>(RowAddUserBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowAddUserBinding>) {
    // Runs the base class's bind first, then attaches the listener.
    super.bind(holder)
    val row = holder.views.row

    row.setOnSingleClickListener { onAddUserClickListener() }
  }
}
