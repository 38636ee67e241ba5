/*
 * Shows the previous month's reward row: the label from PreviousReward and an amount whose text
 * and color depend on whether a value is present.
 */
package com.welnemex.android.account.presentation.rewards

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.ViewAccountRewardsPreviousRewardsBinding
import com.welnemex.android.account.model.PreviousReward
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr
import java.math.BigDecimal

data class AccountRewardsPreviousRewardsModel(private val previousReward: PreviousReward) : ViewBindingRecyclerModel<ViewAccountRewardsPreviousRewardsBinding>(
  ViewAccountRewardsPreviousRewardsBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsPreviousRewardsBinding>) {
    super.bind(holder)
    holder.views.label.text = previousReward.label
    // None shows zero through the currency formatter in the primary text color. Some shows the
    // value through the currency amount formatter in the completed color, so a present amount
    // differs visibly from an absent one.
    when(val result = previousReward.value) {
      is None -> {
        holder.views.amount.text = DecimalFormatUtil.getCurrencyFormatter().format(BigDecimal.ZERO)
        holder.views.amount.setTextColor(getColorIntFromAttr(holder.context, R.attr.body_text_primary_color))
      }
      is Some -> {
        holder.views.amount.text = DecimalFormatUtil.getCurrencyAmountFormatter().format(result.value)
        holder.views.amount.setTextColor(getColorIntFromAttr(holder.context, R.attr.body_text_completed_color))
      }
    }
  }
}
