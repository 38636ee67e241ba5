/*
 * Builds the dashboard deposit card as a recycler model that inflates its binding, creates a
 * holder and fills the card from the remote-deposits view state. bind routes menu, tally, "more"
 * and make-deposit clicks to the supplied callbacks and shows a progress bar while sync runs. It
 * then picks a layout by card size: small shows the pending and paid tallies, large shows the
 * deposit list through the holder's controller.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.content.Context
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardDepositBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView.TallyTheme
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.sync.model.SyncStatus

internal data class DepositDashboardCardModel(
  val context: Context,
  val syncStatus: SyncStatus,
  val viewState: DashboardCardViewState.RemoteDeposits,
  val makeDepositClickListener: () -> Unit,
  val depositClickListener: (DepositId) -> Unit,
  val showMoreClickListener: () -> Unit,
  val menuClickListener: (DashboardCardViewState) -> Unit,
) :
  CustomViewBindingRecyclerModel<CardDepositBinding, DepositDashboardCardHolder>(
    CardDepositBinding::inflate
  ) {
  /**
   * Row clicks use the callback captured when the holder is created; bind never rewires them.
   */
  override fun createNewHolder() = DepositDashboardCardHolder(context, depositClickListener)

  override fun bind(holder: DepositDashboardCardHolder) {
    super.bind(holder)
    with(holder.views) {
      depositsCardTitle.text = viewState.config.card.title
      // Any status other than RUNNING hides the progress bar.
      progressBar.isVisible = syncStatus == SyncStatus.RUNNING
      depositMenu.setOnClickListener { menuClickListener(viewState) }
      moreDeposits.setOnClickListener { showMoreClickListener() }
      pendingTally.setOnClickListener { showMoreClickListener() }
      paidTally.setOnClickListener { showMoreClickListener() }
      makeADeposit.setOnClickListener { makeDepositClickListener() }
      // Each branch sets the visibility of both the list and the tally views, so a holder reused
      // from the other size shows only the current layout.
      when (viewState.config.size) {
        DashboardCardSize.SMALL -> {
          depositList.isVisible = false
          moreDeposits.isVisible = false
          tallySection.isVisible = true
          pendingTally.renderSingle(
            TallyTheme.PRIMARY,
            R.drawable.icon_outline_clock_24,
            R.string.tally_pending,
            viewState.pendingCount,
          )
          paidTally.renderSingle(
            TallyTheme.SECONDARY,
            R.drawable.icon_outline_checkmark_24,
            R.string.tally_paid,
            viewState.paidCount,
          )
        }
        DashboardCardSize.LARGE -> {
          tallySection.isVisible = false
          // An empty deposit list hides the "more" link but still shows the empty list area.
          moreDeposits.isVisible = viewState.deposits.isNotEmpty()
          depositList.isVisible = true
          // The holder's controller receives the deposits to populate depositList.
          holder.controller.deposits = viewState.deposits
        }
      }
    }
  }
}
