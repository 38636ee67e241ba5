/*
 * Binds one image-list row: an icon, a title, an optional amount and a selection check mark. The
 * whole row acts as the click target.
 */
package com.welnemex.android.transaction.presentation.images

import android.view.View
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionImageBinding

internal data class TransactionImageListModel(
  @DrawableRes private val icon: Int,
  private val title: String,
  private val amount: String?,
  private val isSelected: Boolean,
  private val clickListener: () -> Unit
) : ViewBindingRecyclerModel<RowTransactionImageBinding>(RowTransactionImageBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowTransactionImageBinding>) {
    super.bind(holder)

    holder.views.root.setOnSingleClickListener { clickListener() }
    holder.views.icon.setImageResource(icon)
    holder.views.title.setText(title)
    // A null amount removes the amount view from the layout with GONE. The check mark uses
    // INVISIBLE instead, so it keeps its space when the row is not selected.
    holder.views.amount.visibility = if (amount != null) View.VISIBLE else View.GONE
    holder.views.amount.setText(amount)
    holder.views.check.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
  }
}
