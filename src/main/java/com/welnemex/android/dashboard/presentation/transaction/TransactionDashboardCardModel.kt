/*
 * Renders the dashboard's transactions card from a Transactions view state and the current sync
 * status. On bind, search, menu and show-more clicks are wired to the supplied callbacks. The
 * configured card size then picks the layout: SMALL shows deposit and withdrawal tallies, and
 * LARGE shows the transaction list through the holder's controller. Row clicks go through the
 * listener given to the holder when it is created.
 */
package com.welnemex.android.dashboard.presentation.transaction

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransactionsBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.transaction.model.TransactionId

data class TransactionDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.Transactions,
    val transactionClickListener: (TransactionId, AccountId) -> Unit,
    val showMoreClickListener: () -> Unit,
    val searchTransactionsClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit,
) : CustomViewBindingRecyclerModel<CardTransactionsBinding, TransactionDashboardCardHolder>(
        CardTransactionsBinding::inflate,
    ) {
    /**
     * The row click listener reaches the holder only here, at creation, and bind never passes it
     * again.
     */
    override fun createNewHolder(): TransactionDashboardCardHolder = TransactionDashboardCardHolder(transactionClickListener)

    override fun bind(holder: TransactionDashboardCardHolder) {
        super.bind(holder)
        holder.views.transactionsCardTitle.text = viewState.config.card.title
        // The progress bar shows only while sync is RUNNING, and every other status hides it.
        holder.views.progressBar.isVisible = syncStatus == SyncStatus.RUNNING
        holder.views.transactionSearch.setOnClickListener { searchTransactionsClickListener.invoke() }
        holder.views.transactionMenu.setOnClickListener { menuClickListener.invoke(viewState) }
        holder.views.moreTransactions.setOnClickListener { showMoreClickListener.invoke() }
        // Both tallies call the same show-more callback as the moreTransactions link.
        holder.views.depositTally.setOnClickListener { showMoreClickListener.invoke() }
        holder.views.withdrawalTally.setOnClickListener { showMoreClickListener.invoke() }
        // Each size branch sets visibility for both the tally section and the list, because a
        // reused holder may still show views from a bind at the other size. Sizes other than SMALL
        // and LARGE change nothing here.
        when (viewState.config.size) {
            DashboardCardSize.SMALL -> {
                holder.views.transactionList.isGone = true
                holder.views.moreTransactions.isGone = true
                holder.views.tallySection.isVisible = true
                holder.views.depositTally.renderPlural(
                    TallyCounterView.TallyTheme.PRIMARY,
                    R.drawable.icon_outline_deposit_24,
                    R.plurals.tally_deposits,
                    viewState.depositCount,
                )
                holder.views.withdrawalTally.renderPlural(
                    TallyCounterView.TallyTheme.SECONDARY,
                    R.drawable.icon_outline_circledollar_24,
                    R.plurals.tally_withdrawals,
                    viewState.withdrawalCount,
                )
            }
            DashboardCardSize.LARGE -> {
                holder.views.tallySection.isGone = true
                // The more link appears only when there are transactions, so an empty list hides
                // it while the list view itself stays visible.
                holder.views.moreTransactions.isVisible = viewState.transactions.isNotEmpty()
                holder.views.transactionList.isVisible = true
                holder.controller.transactions = viewState.transactions
            }
            else -> {
                /* silently do nothing */
            }
        }
    }
}
