/*
 * Binds one reward requirement row, with its icon, name and optional label, styled by whether the
 * requirement is met.
 */
package com.welnemex.android.account.presentation.rewards

import android.view.View
import androidx.annotation.DrawableRes
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.ViewAccountRewardsRequirementBinding
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.getColorIntFromAttr

data class AccountRewardsRequirementModel(
  @DrawableRes private val icon: Int,
  private val name: String,
  private val isMet: Boolean,
  private val label: StringProvider?,
) : ViewBindingRecyclerModel<ViewAccountRewardsRequirementBinding>(ViewAccountRewardsRequirementBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountRewardsRequirementBinding>) {
    super.bind(holder)
    holder.views.icon.setImageResource(icon)
    holder.views.name.text = name
    // A null label sets null text, which clears any text left from an earlier bind.
    holder.views.label.text = label?.provideString(holder.context)
    // Both branches set the icon tint, name color, check-mark visibility and label color, so a
    // reused holder never keeps the other state's styling. A met requirement is dimmed to the
    // secondary color, with a visible check mark and a label in the completed color.
    if (isMet) {
      holder.views.icon.setImageColor(getColorIntFromAttr(holder.context, R.attr.body_text_secondary_color))
      holder.views.name.setTextColor(getColorIntFromAttr(holder.context, R.attr.body_text_secondary_color))
      holder.views.checkMark.visibility = View.VISIBLE
      holder.views.label.setTextColor(getColorIntFromAttr(holder.context, R.attr.body_text_completed_color))
    } else {
      // Unmet rows use the primary color throughout and hide the check mark.
      holder.views.icon.setImageColor(getColorIntFromAttr(holder.context, R.attr.body_text_primary_color))
      holder.views.name.setTextColor(getColorIntFromAttr(holder.context, R.attr.body_text_primary_color))
      holder.views.checkMark.visibility = View.GONE
      holder.views.label.setTextColor(getColorIntFromAttr(holder.context, R.attr.body_text_primary_color))
    }
  }
}
