/*
 * Builds the payments card on the dashboard. bind fills the card views from the view state and
 * sync status, and routes each card-level tap to one of the constructor callbacks. The card size
 * picks the layout: small shows two tally counters, and large shows the payment list through the
 * holder's controller. The per-payment click callback does not go through bind; it is handed to
 * the holder when the holder is created.
 */
package com.welnemex.android.dashboard.presentation.payment

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardPaymentBinding
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.sync.model.SyncStatus

data class PaymentsDashboardCardModel(
  val syncStatus: SyncStatus,
  val viewState: DashboardCardViewState.Payments,
  val morePaymentsClickListener: () -> Unit,
  val paymentsMenuClickListener: (DashboardCardViewState) -> Unit,
  val paymentClickListener: (PaymentId) -> Unit,
  val makeAPaymentClickListener: () -> Unit
) : CustomViewBindingRecyclerModel<CardPaymentBinding, PaymentsDashboardCardHolder>(CardPaymentBinding::inflate) {

  /**
   * Only the per-payment callback reaches the holder; every other listener is wired in bind.
   */
  override fun createNewHolder() =
    PaymentsDashboardCardHolder(paymentClickListener)

  override fun bind(holder: PaymentsDashboardCardHolder) {
    super.bind(holder)

    with(holder.views) {
      paymentsCardTitle.setText(viewState.config.card.title)
      // The spinner shows only while sync is RUNNING; any other status hides it with GONE, so it
      // takes no space.
      progressBar.visibility = if (syncStatus == SyncStatus.RUNNING) View.VISIBLE else View.GONE

      paymentsMenu.setOnClickListener {
        paymentsMenuClickListener(viewState)
      }

      makeAPayment.setOnClickListener { makeAPaymentClickListener() }

      morePayments.setOnClickListener {
        morePaymentsClickListener()
      }

      // Both tally counters lead to the same place as the more-payments link.
      scheduledTally.setOnClickListener { morePaymentsClickListener() }
      sentTally.setOnClickListener { morePaymentsClickListener() }

      when (viewState.config.size) {
        // Small layout: the list and the more-payments link are hidden, and the tally section
        // shows the scheduled and sent counts taken from the view state.
        DashboardCardSize.SMALL -> {
          paymentsList.visibility = View.GONE
          morePayments.visibility = View.GONE

          tallySection.visibility = View.VISIBLE
          scheduledTally.renderSingle(
            theme = TallyCounterView.TallyTheme.PRIMARY,
            icon = R.drawable.icon_outline_clock_24,
            string = R.string.payments_overview_scheduled,
            count = viewState.scheduledPaymentCount
          )
          sentTally.renderSingle(
            theme = TallyCounterView.TallyTheme.SECONDARY,
            icon = R.drawable.icon_outline_checkmark_24,
            string = R.string.payments_overview_sent,
            count = viewState.sentPaymentCount
          )
        }
        DashboardCardSize.LARGE -> {
          paymentsList.visibility = View.VISIBLE
          tallySection.visibility = View.GONE

          // The more-payments link shows only if there is at least one payment, so an empty list
          // hides it.
          morePayments.visibility = if (viewState.payments.isEmpty()) {
            View.GONE
          } else {
            View.VISIBLE
          }

          // The holder's controller receives the whole payment list again on each bind in the
          // large layout.
          holder.controller.payments = viewState.payments
        }
        else -> {}
      }
    }
  }
}
