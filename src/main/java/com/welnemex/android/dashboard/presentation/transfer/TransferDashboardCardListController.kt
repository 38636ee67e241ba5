/*
 * Builds the row models for a dashboard card that lists transfers. Assigning transfers goes
 * through RebuildProperty, and createModels then maps each DisplayTransfer to a clickable row
 * model, or returns one empty-state model when the list has no items. The controller's
 * clickListener is passed unchanged to every row.
 */
package com.welnemex.android.dashboard.presentation.transfer

import androidx.viewbinding.ViewBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.transfer.legacy.model.TransferId

class TransferDashboardCardListController(
  val clickListener: (TransferId) -> Unit,
) : RecyclerController() {

  companion object {
    /**
     * Fixed id for the single empty-state row.
     */
    private const val EMPTY = "TransfersDashboardCardEmptyModel"
  }

  /**
   * Starts as an empty list, so until transfers are assigned, createModels yields only the
   * empty-state row.
   */
  var transfers: List<DisplayTransfer> by RebuildProperty(emptyList())

  override fun createModels(): List<RecyclerModel<out ViewBindingRecyclerHolder<out ViewBinding>>> = when {
    transfers.isEmpty() -> listOf(
      DashboardCardEmptyModel(
        R.drawable.icon_outline_date_24,
        R.string.scheduled_transfers_empty_message
      ).id(EMPTY)
    )
    else -> {
      // Each row is keyed by the underlying id value of its transfer.
      transfers.map {
        TransferDashboardCardListItemModel(
          it.transfer.id,
          it.amountAndToAccountDescription(),
          it.scheduleAndFromAccountDescription(),
          clickListener,
        ).id(it.transfer.id.id)
      }
    }
  }
}
