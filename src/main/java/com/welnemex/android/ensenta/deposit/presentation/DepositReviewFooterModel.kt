/*
 * Renders the review list's footer, showing every limit message in one text view.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.ensenta.databinding.ViewEnsentaReviewFooterBinding

data class DepositReviewFooterModel(
  private val limitMessages: List<String>
) : ViewBindingRecyclerModel<ViewEnsentaReviewFooterBinding>(ViewEnsentaReviewFooterBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaReviewFooterBinding>) {
    super.bind(holder)
    // Messages are joined with single spaces, so ["A", "B"] shows as "A B"; an empty list leaves
    // the text empty.
    holder.views.depositLimits.text = limitMessages.joinToString(" ")
  }
}
