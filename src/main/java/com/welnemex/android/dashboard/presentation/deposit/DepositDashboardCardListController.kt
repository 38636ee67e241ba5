/*
 * Turns the current deposit list into recycler models for the dashboard card. The deposits
 * property is delegated to RebuildProperty and starts as an empty list. createModels returns
 * either one empty-state model or one item model per deposit. Each item model carries preformatted
 * strings, resource ids, the deposit id and the shared click listener.
 */
package com.welnemex.android.dashboard.presentation.deposit

import android.content.Context
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.id
import com.welnemex.android.deposit.name
import com.welnemex.android.deposit.statusColor
import com.welnemex.android.deposit.formattedAmount
import com.welnemex.android.deposit.formattedDate
import com.welnemex.android.deposit.statusText
import com.welnemex.android.deposit.statusIcon

class DepositDashboardCardListController(
        val context: Context,
        val clickListener: (DepositId) -> Unit
) : RecyclerController() {

    companion object {
        /**
         * This is the fixed model id for the single empty-state row, so that row keeps the same
         * identity across rebuilds.
         */
        private const val EMPTY = "Empty"
    }

    /**
     * No value has been assigned until a caller sets it, so createModels starts out with only the
     * empty-state row.
     */
    var deposits: List<DisplayDeposit> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> =
            if (deposits.size == 0) {
                listOf(
                        DashboardCardEmptyModel(R.drawable.icon_outline_deposit_24, R.string.no_recent_deposits)
                                .id(EMPTY)
                )
            } else {
                // Formatting happens here, so the item model holds only values ready for display
                // plus the id used for clicks. Each model's recycler id is the raw value inside
                // the deposit's DepositId.
                deposits.map { deposit ->
                    DepositDashboardCardListItemModel(
                            deposit.id(),
                            deposit.statusColor(),
                            deposit.name(context),
                            deposit.formattedAmount(),
                            deposit.formattedDate(),
                            deposit.statusText(),
                            deposit.statusIcon(),
                            clickListener,
                    ).id(deposit.id().id)
                }
            }
}
