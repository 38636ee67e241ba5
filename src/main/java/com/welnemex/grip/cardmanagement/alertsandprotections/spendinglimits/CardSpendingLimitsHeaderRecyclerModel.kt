/*
 * Describes a section-header row. It creates the holder and the layout to inflate, and bind sets
 * the holder's TextView from the title string resource. As a data class, two headers with the same
 * title compare equal.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardSpendingLimitsHeaderRecyclerModel(
    @StringRes val title: Int,
) : RecyclerModel<CardSpendingLimitsHeaderRecyclerHolder>() {

    override fun createNewHolder(): CardSpendingLimitsHeaderRecyclerHolder {
        return CardSpendingLimitsHeaderRecyclerHolder()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.view_card_spending_limits_section_header
    }

    override fun bind(holder: CardSpendingLimitsHeaderRecyclerHolder) {
        super.bind(holder)
        holder.header.setText(title)
    }
}
