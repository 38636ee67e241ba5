/*
 * Shows a rewards title and description in a recycler item through view binding; bind copies the
 * model's two strings into the inflated layout's text views.
 */
package com.welnemex.android.account.presentation.rewards

import com.welnemex.android.account.databinding.ViewAccountRewardsSummaryBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AccountRewardsSummaryModel(
  private val title: String,
  private val description: String,
) : ViewBindingRecyclerModel<ViewAccountRewardsSummaryBinding>(ViewAccountRewardsSummaryBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsSummaryBinding>) {
    super.bind(holder)

    holder.views.apply {
      // The labels are needed because inside apply the bare names title and description mean the
      // binding's views, not this model's fields.
      this.title.text = this@AccountRewardsSummaryModel.title
      this.description.text = this@AccountRewardsSummaryModel.description
    }
  }
}
