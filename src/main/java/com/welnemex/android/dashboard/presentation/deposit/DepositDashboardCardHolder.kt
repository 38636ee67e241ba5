/*
 * Shows the dashboard's deposit card. The holder creates a list controller from the given click
 * listener when it is constructed. Each bindView call then attaches that controller's adapter to
 * the card's inner list, with a vertical linear layout and divider decorations.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardDepositBinding
import com.welnemex.android.deposit.model.DepositId

class DepositDashboardCardHolder(
        context: Context,
        depositClickListener: (DepositId) -> Unit
) : CustomViewBindingRecyclerHolder<CardDepositBinding>() {

    /**
     * This is public so callers can set deposits on it. It is created once per holder, so every
     * bind attaches the same adapter instance.
     */
    val controller = DepositDashboardCardListController(context, depositClickListener)

    override fun bindView(itemView: View) {
        super.bindView(itemView)

        views.depositList.run {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = controller.adapter

            // Uses one divider drawable between items and a separate one for the top of the last
            // item, as the DividerDecorator parameters are named.
            addItemDecoration(
                    DividerDecorator(
                            context = itemView.context,
                            itemDividerResource = R.drawable.indented_divider_60dps,
                            lastItemTopDividerResource = R.drawable.indented_divider_16dps,
                    )
            )
        }
    }
}
