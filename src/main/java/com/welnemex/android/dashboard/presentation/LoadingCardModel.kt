/*
 * Row model for a dashboard loading card: it inflates the row binding through its base class and
 * binds nothing beyond what the base does.
 */
package com.welnemex.android.dashboard.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.RowLoadingBinding

data class LoadingCardModel(
  val loading: DashboardCardViewState.Loading,
) : ViewBindingRecyclerModel<RowLoadingBinding>(RowLoadingBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowLoadingBinding>) {
    super.bind(holder)
  }
}
