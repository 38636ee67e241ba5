/*
 * Binds an aggregation-transfers dashboard card into a recycler row. The title comes from the view
 * state's card config, and a progress bar is shown while sync runs. Taps on the menu and
 * make-a-transfer controls are passed to the lambdas supplied by the caller.
 */
package com.welnemex.android.dashboard.presentation.transfer

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.CardAggTransfersBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.sync.model.SyncStatus

data class AggregationTransferDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.AggregationTransfers,
    val makeTransferClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit
) : ViewBindingRecyclerModel<CardAggTransfersBinding>(CardAggTransfersBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<CardAggTransfersBinding>) {
        super.bind(holder)

        holder.views.transferCardTitle.text = viewState.config.card.title
        // Only RUNNING shows the progress bar, and every other sync status hides it.
        holder.views.progressBar.isVisible = (syncStatus == SyncStatus.RUNNING)
        // The menu callback receives this card's view state rather than nothing, so one handler
        // can serve several cards.
        holder.views.transferCardMenu.setOnSingleClickListener { menuClickListener.invoke(viewState) }
        holder.views.makeATransfer.setOnSingleClickListener { makeTransferClickListener.invoke() }
    }
}
