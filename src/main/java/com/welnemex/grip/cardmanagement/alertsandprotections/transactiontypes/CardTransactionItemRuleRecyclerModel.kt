/*
 * Binds one transaction-type rule row: a label, an optional header and a pair of tinted checkboxes
 * for alerting and blocking. The model holds the row's state and two callbacks. bind pushes that
 * state into the holder's views and wires each container's click to report the rule id with that
 * checkbox's current checked state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.CompoundButtonCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.grip.R

data class CardTransactionItemRuleRecyclerModel(
    val isFirst: Boolean,
    val label: String,
    val cardRuleId: CardRuleId,
    val isAlertSelected: Boolean,
    val isBlockSelected: Boolean,
    val isAlertDisabled: Boolean,
    @AttrRes val alertTintColor: Int,
    @AttrRes val blockedTintColor: Int,
    val notifyUserCheckBoxClickListener: (cardRuleId: CardRuleId, isSelected: Boolean) -> Unit,
    val blockTransactionCheckBoxClickListener: (cardRuleId: CardRuleId, isSelected: Boolean) -> Unit
) : RecyclerModel<CardTransactionItemRuleRecyclerHolder>() {

  override fun createNewHolder(): CardTransactionItemRuleRecyclerHolder {
    return CardTransactionItemRuleRecyclerHolder()
  }

  @CallSuper
  override fun bind(holder: CardTransactionItemRuleRecyclerHolder) {
    super.bind(holder)

    val context = holder.parentView.context

    holder.labelView.text = label
    holder.header.isVisible = isFirst

    // A disabled alert option is tinted with a faded version of its color
    val alertColor = context.getColorIntFromAttr(alertTintColor).let { normalColor ->
      if (isAlertDisabled) ColorUtils.setAlphaComponent(normalColor, 30) else normalColor
    }

    // The block option has no faded state, so its tint is always the fully resolved color, while a
    // disabled alert tint keeps alpha 30 of 255, roughly 12% opacity.
    val blockedColor = context.getColorIntFromAttr(blockedTintColor)

    CompoundButtonCompat.setButtonTintList(holder.alertCheckbox, ColorStateList.valueOf(alertColor))
    CompoundButtonCompat.setButtonTintList(
        holder.blockCheckbox,
        ColorStateList.valueOf(blockedColor)
    )

    holder.blockCheckbox.isChecked = isBlockSelected

    // A disabled View does not dispatch its click listener, so a disabled alert row stops calling
    // the notify callback; the block container is never disabled here.
    holder.alertContainer.isEnabled = !isAlertDisabled

    holder.alertCheckbox.isChecked = isAlertSelected

    // The reported state is read from the checkbox at click time, not from isAlertSelected, so it
    // reflects whatever the view shows then.
    holder.alertContainer.setOnClickListener {
      notifyUserCheckBoxClickListener(cardRuleId, holder.alertCheckbox.isChecked)
    }

    holder.blockContainer.setOnClickListener {
      blockTransactionCheckBoxClickListener(cardRuleId, holder.blockCheckbox.isChecked)
    }
  }

  override fun getDefaultLayout() = R.layout.view_card_rule_item_recycler_model
}
