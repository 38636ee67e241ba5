/*
 * Binds one merchant-type rule row by copying the data class fields onto the views of
 * CardMerchantRuleItemRecyclerHolder, showing the header only on the first row. Both checkbox
 * tints come from theme attributes resolved against the holder's context, and the alert tint is
 * faded when alerts are disabled. Clicks on the alert and block containers pass the row's rule id
 * and that checkbox's checked state to callbacks supplied by the controller.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils
import androidx.core.widget.CompoundButtonCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.grip.R

/**
 * Immutable row state; as a data class it compares by every field, including the two listener
 * lambdas.
 */
data class CardMerchantRuleItemRecyclerModel(
    val isFirst: Boolean,
    val label: String,
    val cardRuleId: CardRuleId,
    val isAlertSelected: Boolean,
    val isBlockSelected: Boolean,
    val isAlertDisabled: Boolean,
    @AttrRes val alertTintColor: Int,
    @AttrRes val blockedTintColor: Int,
    val notifyUserCheckBoxClickListener: (CardRuleId, Boolean) -> Unit,
    val blockTransactionCheckBoxClickListener: (CardRuleId, Boolean) -> Unit,
) : RecyclerModel<CardMerchantRuleItemRecyclerHolder>() {
    override fun getDefaultLayout(): Int = R.layout.view_card_rule_item_recycler_model

    override fun createNewHolder(): CardMerchantRuleItemRecyclerHolder = CardMerchantRuleItemRecyclerHolder()

    override fun bind(holder: CardMerchantRuleItemRecyclerHolder) {
        super.bind(holder)

        val context: Context = holder.parentView.context

        holder.labelView.text = label
        holder.header.visibility = if (isFirst) View.VISIBLE else View.GONE

        // A disabled alert option gets a faded tint
        val alertTint = context.getColorIntFromAttr(alertTintColor).run {
            // Alpha 30 of 255 is about 12% opacity, so an opaque colour with alpha 0xFF comes out
            // with alpha 0x1E and the same RGB.
            if (isAlertDisabled) ColorUtils.setAlphaComponent(this, 30) else this
        }
        val blockTint = context.getColorIntFromAttr(blockedTintColor)

        CompoundButtonCompat.setButtonTintList(holder.alertCheckbox, ColorStateList.valueOf(alertTint))
        CompoundButtonCompat.setButtonTintList(holder.blockCheckbox, ColorStateList.valueOf(blockTint))

        holder.blockCheckbox.isChecked = isBlockSelected
        // Only the alert container is disabled; the alert checkbox still shows the bound
        // selection.
        holder.alertContainer.isEnabled = !isAlertDisabled
        holder.alertCheckbox.isChecked = isAlertSelected

        // The listener reads the checkbox's checked state when the click happens, not the
        // isAlertSelected value bound earlier.
        holder.alertContainer.setOnClickListener {
            notifyUserCheckBoxClickListener(cardRuleId, holder.alertCheckbox.isChecked)
        }

        holder.blockContainer.setOnClickListener {
            blockTransactionCheckBoxClickListener(cardRuleId, holder.blockCheckbox.isChecked)
        }
    }
}
