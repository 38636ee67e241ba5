/*
 * Renders the dashboard's transfers card by binding a DashboardCardViewState.Transfers and the
 * current sync status onto a CardTransfersBinding. The holder is built once with the per-transfer
 * click callback. Each bind sets the title, shows a progress bar while sync runs, and wires the
 * menu, new-transfer and show-more taps. The card size then chooses between a scheduled-transfer
 * tally and a transfer list that is handed to the holder's controller.
 */
package com.welnemex.android.dashboard.presentation.transfer

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransfersBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transfer.legacy.model.TransferId

data class TransferDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.Transfers,
    val makeTransferClickListener: () -> Unit,
    val transferClickListener: (TransferId) -> Unit,
    val showMoreClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit,
) : CustomViewBindingRecyclerModel<CardTransfersBinding, TransferDashboardCardHolder>(CardTransfersBinding::inflate) {

    override fun createNewHolder(): TransferDashboardCardHolder {
        // The per-transfer callback reaches the holder only here, at creation; bind never passes
        // it again.
        return TransferDashboardCardHolder(transferClickListener)
    }

    override fun bind(holder: TransferDashboardCardHolder) {
        super.bind(holder)
        holder.views.apply {
            transferCardTitle.setText(viewState.config.card.title)
            // Only RUNNING shows the bar; every other status hides it.
            progressBar.visibility = if (syncStatus == SyncStatus.RUNNING) View.VISIBLE else View.GONE

            transferCardMenu.setOnSingleClickListener {
                menuClickListener(viewState)
            }
            makeATransfer.setOnSingleClickListener {
                makeTransferClickListener()
            }
            moreTransfers.setOnSingleClickListener {
                showMoreClickListener()
            }
            // Tapping the tally leads to the same show-more action as the more-transfers link.
            scheduledTally.setOnSingleClickListener {
                showMoreClickListener()
            }

            // Each size branch sets the visibility of all four views, so switching size leaves
            // nothing from the other layout showing. Any size other than SMALL or LARGE changes no
            // visibility.
            when (viewState.config.size) {
                DashboardCardSize.SMALL -> {
                    scheduledTally.visibility = View.VISIBLE
                    transferList.visibility = View.GONE
                    transferListHeader.visibility = View.GONE
                    moreTransfers.visibility = View.GONE
                    scheduledTally.renderSingle(
                        TallyCounterView.TallyTheme.PRIMARY,
                        R.drawable.icon_outline_date_24,
                        R.string.tally_scheduled,
                        viewState.transferCount,
                    )
                }
                DashboardCardSize.LARGE -> {
                    scheduledTally.visibility = View.GONE
                    transferList.visibility = View.VISIBLE
                    // With a count of 0, the header and more link hide, but the list itself stays
                    // visible.
                    transferListHeader.visibility = if (viewState.transferCount > 0) View.VISIBLE else View.GONE
                    moreTransfers.visibility = if (viewState.transferCount > 0) View.VISIBLE else View.GONE
                    holder.controller.transfers = viewState.transfers
                }
                else -> Unit
            }
        }
    }
}
