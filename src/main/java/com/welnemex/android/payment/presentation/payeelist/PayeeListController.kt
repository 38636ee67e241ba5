/*
 * Builds the payee list rows from one state value. While state is null, only a loading row is
 * shown. Once state is set, the rows are an optional add-payee header, an optional search header,
 * and then either the payee rows or one empty-list row. The constructor callbacks are handed to
 * the row models, so clicks and search edits go back to the caller. Assignments to state go
 * through RebuildProperty.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.content.Context
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.R

class PayeeListController(
    private val context: Context,
    private val payeeClickListener: (PayeeId) -> Unit,
    private val filterClickListener: () -> Unit,
    private val addAPayeeClickListener: () -> Unit,
    private val searchTextChanged: (String) -> Unit,
    private val clearSearch: () -> Unit,
) : RecyclerController() {

    /**
     * Null means the payees are not loaded yet; createModels then returns only the loading row.
     */
    var state: ControllerState? by RebuildProperty(null)

    data class ControllerState(
        val query: String,
        val payees: List<DisplayPayee>,
        val hasPayees: Boolean,
        val showAddPayee: Boolean,
    )

    companion object {
        private const val EMPTY = "EMPTY"
        private const val EMPTY_SEARCH = "EMPTY_SEARCH"
        private const val HEADER = "HEADER"
        private const val HEADER_SEARCH = "HEADER_SEARCH"
        private const val LOADING = "LOADING"
    }

    override fun createModels(): List<RecyclerModel<out RecyclerHolder>> {
        // Copies the delegated property into a local so it can be smart-cast to non-null below.
        val state = state
        return if (state == null) {
            listOf(
                SingleViewEpoxyModel(R.layout.row_payee_list_loading).id(LOADING)
            )
        } else {
            val headerModel = PayeeListHeaderRecyclerModel(
                addAPayeeClickListener
            ).id(HEADER)
            val headerWithSearch =
                PayeeListFilterHeaderRecyclerModel(
                    filterClicked = filterClickListener,
                    searchTextChanged = searchTextChanged,
                    clearSearch = clearSearch,
                    query = state.query
                ).id(HEADER_SEARCH)

            // When hasPayees is false, this chain yields null and falls to the EMPTY row. When
            // hasPayees is true but payees is empty (for example, a search matched nothing), it
            // yields the EMPTY_SEARCH row. Otherwise each payee gets a row, and with 3 payees only
            // index 2 counts as the last.
            val payeeRecyclerModelList = state.payees.takeIf { state.hasPayees }?.mapIndexed { index: Int, payee: DisplayPayee ->
                payee.toRecyclerModel(isLastElement = index == state.payees.size - 1)
            }?.let {
                if (it.isEmpty()) {
                    listOf(
                        SingleViewEpoxyModel(R.layout.row_empty_payee_list_search).id(
                            EMPTY_SEARCH
                        )
                    )
                } else {
                    it
                }
            } ?: listOf(
                EmptyPayeeListRecyclerModel(
                    R.string.you_have_no_payees,
                    null
                ).id(EMPTY)
            )
            // Both headers are dropped when their flags are false, so showAddPayee true and
            // hasPayees false gives the add-payee header followed by the EMPTY row.
            listOfNotNull(
                headerModel.takeIf { state.showAddPayee },
                headerWithSearch.takeIf { state.hasPayees }
            ) + payeeRecyclerModelList
        }

    }

    /**
     * The last row gets the BOTTOM card section and no divider; every other row gets MIDDLE with a
     * divider. The model id comes from the payee id.
     */
    private fun DisplayPayee.toRecyclerModel(isLastElement: Boolean): RecyclerModel<out RecyclerHolder> {
        return PayeeRecyclerModel(
            name = displayName(),
            icon = icon(),
            lastPaidInfo = lastPaidInfo(context),
            elevatedSectionView = if (isLastElement) CardBackground.Section.BOTTOM else CardBackground.Section.MIDDLE,
            enabled = payeeIsActivated,
            showDivider = !isLastElement,
            payeeId = payee.id,
            clickListener = payeeClickListener,
            accountNumber = accountNumber(),
        ).id(payee.id.id)
    }

}
