/*
 * Binds one delivery option row: the title comes from a string resource, the optional subtitle is
 * shown only when present, and the check box gets its checked state and a tint. The tint is a
 * theme attribute resolved against the row's context. A tap anywhere on the row passes this row's
 * option to the callback.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.widget.CompoundButtonCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.DeliveryOption
import com.welnemex.grip.R

data class CardAlertSettingsItemRecyclerModel(
    val option: DeliveryOption,
    @StringRes val primaryText: Int,
    val secondaryText: String?,
    val isChecked: Boolean,
    val clickListener: (option: DeliveryOption) -> Unit,
    @AttrRes val checkBoxTintColor: Int
): RecyclerModel<CardAlertSettingsItemRecyclerHolder>() {
    override fun createNewHolder() = CardAlertSettingsItemRecyclerHolder()

    override fun bind(holder: CardAlertSettingsItemRecyclerHolder) {
        super.bind(holder)
        val context = holder.parentView.context
        holder.primaryText.setText(primaryText)
        holder.secondaryText.text = secondaryText
        // A null subtitle leaves the text view empty and GONE, so the row takes no space for it.
        holder.secondaryText.visibility = if (secondaryText != null) View.VISIBLE else View.GONE

        holder.checkBox.isChecked = isChecked
        // The listener goes on the whole row, not only the check box, so any tap reports this
        // row's option.
        holder.parentView.setOnClickListener { clickListener.invoke(option) }
        CompoundButtonCompat.setButtonTintList(
            holder.checkBox,
            ColorStateList.valueOf(context.getColorIntFromAttr(checkBoxTintColor))
        )
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_card_alert_setting_item_recycler_model
}
