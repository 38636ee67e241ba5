/*
 * Recycler row for the rewards error state, whose retry button runs the callback that
 * AccountRewardsController supplies.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.databinding.ViewAccountRewardsErrorBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener

data class AccountRewardsErrorRecyclerModel(
  val accountRewardsErrorClickListener: () -> Unit,
) : ViewBindingRecyclerModel<ViewAccountRewardsErrorBinding>(ViewAccountRewardsErrorBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsErrorBinding>) {
    super.bind(holder)
    // The listener is set again on each bind, so the button calls the lambda of the model bound at
    // that moment.
    holder.views.retryButton.setOnSingleClickListener {
      accountRewardsErrorClickListener.invoke()
    }
  }
}
