/*
 * Builds the recycler models for a deposit details screen from a DepositDetailsViewState: one
 * summary model, then one row per deposit item in list order, each row passing taps to the
 * constructor's listener.
 */
package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.ensenta.model.DepositItemId

class DepositDetailsController(
    private val onClickDepositItemListener: (DepositItemId) -> Unit
) : RecyclerController() {

    private companion object {
        private const val DETAILS_VIEW = "detailsView"
        private const val DETAILS_ITEM_VIEW = "detailsItemView"
    }

    /**
     * Starts null, and while it is null createModels returns an empty list.
     */
    var data: DepositDetailsViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> = data?.let {
        createDepositDetailsModels(it.deposit, onClickDepositItemListener)
    }.orEmpty()

    private fun createDepositDetailsModels(
        deposit: DisplayDeposit,
        onClickDepositItemListener: (DepositItemId) -> Unit
    ): List<RecyclerModel<*>> =
        listOf(DepositDetailsModel(deposit).id(DETAILS_VIEW)) +
                deposit.depositItems.map { item ->
                    DepositDetailsDepositItemModel(item, onClickDepositItemListener)
                        .id(DETAILS_ITEM_VIEW, item.itemNumber)
                }
}
