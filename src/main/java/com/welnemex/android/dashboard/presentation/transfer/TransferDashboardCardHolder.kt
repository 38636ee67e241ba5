/*
 * Recycler holder for the transfers dashboard card, which shows a nested vertical list of
 * transfers. The controller is built with the click listener when the holder is constructed. After
 * the base class binds the views, bindView gives the nested list a layout manager, indented
 * dividers and the controller's adapter.
 */
package com.welnemex.android.dashboard.presentation.transfer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransfersBinding
import com.welnemex.android.transfer.legacy.model.TransferId

class TransferDashboardCardHolder(
    transferClickListener: (TransferId) -> Unit,
) : CustomViewBindingRecyclerHolder<CardTransfersBinding>() {
    val controller = TransferDashboardCardListController(transferClickListener)

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.transferList.layoutManager = LinearLayoutManager(itemView.context)
        // Rows are separated by the indented divider, and the first item gets no bottom divider.
        views.transferList.addItemDecoration(
            DividerDecorator(
                context = itemView.context,
                lastItemTopDividerResource = R.drawable.indented_divider_16dps,
                itemDividerResource = R.drawable.indented_divider_16dps,
                firstItemBottomDividerResource = null,
            ),
        )
        views.transferList.adapter = controller.adapter
    }
}
