/*
 * Binds one transfer row. Both description lines are turned into text from StringProviders when
 * the row is bound, and a tap on the card passes this row's TransferId to the callback.
 */
package com.welnemex.android.dashboard.presentation.transfer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.RowTransfersCardBinding
import com.welnemex.android.transfer.legacy.model.TransferId

data class TransferDashboardCardListItemModel(
  val transferId: TransferId,
  val amountAndToAccountDescription: StringProvider,
  val scheduleAndFromAccountDescription: StringProvider,
  val clickListener: (TransferId) -> Unit,
) : ViewBindingRecyclerModel<RowTransfersCardBinding>(RowTransfersCardBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowTransfersCardBinding>) {
    // Runs the base model's binding before the row-specific setup below.
    super.bind(holder)
    holder.views.run {
      // Set again on every bind, so a reused view is wired to this model's transferId.
      cardLayout.setOnSingleClickListener { clickListener(transferId) }
      // Text is resolved with the card's context at bind time, not when the model is built.
      transferDescriptionLineOne.text =
        amountAndToAccountDescription.provideString(cardLayout.context)
      transferDescriptionLineTwo.text =
        scheduleAndFromAccountDescription.provideString(cardLayout.context)
    }
  }
}
