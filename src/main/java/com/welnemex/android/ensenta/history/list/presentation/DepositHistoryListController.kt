/*
 * Builds the rows of the deposit history screen from a DepositHistoryListViewState. Every state
 * starts with the make-a-deposit button and the header. A loading row, an error row, an empty row
 * or one row per deposit follows them. The three callbacks from the constructor go to the button,
 * error and deposit rows, so taps reach the owner of the controller.
 */
package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.model.DepositId

internal class DepositHistoryListController(
    private val onClickMakeADepositButtonListener: () -> Unit,
    private val onClickDepositListener: (DepositId) -> Unit,
    private val onErrorClickListener: () -> Unit
) : RecyclerController() {

    /**
     * The state starts as Loading, so the loading row is shown until a value is assigned.
     */
    var data: DepositHistoryListViewState by RebuildProperty(
        DepositHistoryListViewState.Loading
    )

    override fun createModels(): List<RecyclerModel<*>> {
        val buttonModel = DepositHistoryButtonModel(onClickMakeADepositButtonListener)
            .id(BUTTON_VIEW)
        val headerModel = SingleViewEpoxyModel(R.layout.view_ensenta_deposit_history_header)
            .id(HEADER_VIEW)

        // The local copy lets the when branches smart-cast the value of the delegated property,
        // which Kotlin cannot smart-cast directly.
        val models = when (val data = data) {
            is DepositHistoryListViewState.Loading -> {
                listOf(
                    SingleViewEpoxyModel(R.layout.view_ensenta_deposit_history_loading)
                        .id(LOADING_VIEW)
                )
            }
            is DepositHistoryListViewState.Error -> {
                listOf(
                    DepositHistoryErrorModel(onErrorClickListener)
                        .id(ERROR_VIEW)
                )
            }
            is DepositHistoryListViewState.HistoryList -> {
                // An empty HistoryList shows the empty row, not zero deposit rows.
                if (data.deposits.isEmpty()) {
                    listOf(
                        SingleViewEpoxyModel(R.layout.view_ensenta_deposit_history_empty)
                            .id(EMPTY_VIEW)
                    )
                } else {
                    // Example with three deposits: sections are MIDDLE, MIDDLE, BOTTOM and
                    // dividers are false, true, true. A single deposit gets BOTTOM with no
                    // divider.
                    data.deposits.mapIndexed { index, deposit ->
                        DepositHistoryItemModel(
                            deposit,
                            if (index == data.deposits.lastIndex) {
                                CardBackground.Section.BOTTOM
                            } else {
                                CardBackground.Section.MIDDLE
                            },
                            index != 0,
                            onClickDepositListener
                        ).id(deposit.depositId.id)
                    }
                }
            }
        }

        // The button and the header come first in every state, ahead of the rows for that state.
        return listOf(buttonModel, headerModel) + models
    }

    /**
     * Fixed ids for the rows that appear at most once in a list.
     */
    private companion object {
        private const val BUTTON_VIEW = "buttonView"
        private const val HEADER_VIEW = "headerView"
        private const val LOADING_VIEW = "loadingView"
        private const val ERROR_VIEW = "errorView"
        private const val EMPTY_VIEW = "emptyView"
    }
}
