/*
 * Builds the rows for picking the account a payment is taken from. While data is null it yields a
 * single loading row. Once a view state is set, it yields a header row and one row per account.
 * Each account row gets accountSelectedListener as its callback and is marked selected by
 * comparing ids.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.recyclerview.ProcessLoadingHolder
import com.welnemex.android.common.ui.recyclerview.ProcessLoadingRecyclerModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payee.R
import com.welnemex.android.payee.presentation.recycler.PayFromAccountRecyclerModel
import com.welnemex.android.payee.presentation.recycler.PayFromSelectionTitleHolder
import com.welnemex.android.payee.presentation.recycler.PayFromSelectionTitleRecyclerModel

/**
 * Used to select an account that the user would like to select as the account to pay from.
 */
class PayFromAccountSelectionController(
    val accountSelectedListener: (Account) -> Unit
) : RecyclerController() {
    /**
     * Stays null until a view state is assigned, and null sends createModels to the loading
     * branch.
     */
    var data: PaymentFromAccountViewState? by RebuildProperty<PaymentFromAccountViewState?>(null)

    init {
        // Asks for a build at construction, while data is still null, so the loading row is what
        // appears first.
        requestModelBuild()
    }

    override fun createModels(): List<RecyclerModel<*>> {
        return data?.let { createModels(it) } ?: processLoading()
    }

    private fun createModels(
        viewState: PaymentFromAccountViewState
    ): List<RecyclerModel<*>> {
        val header: RecyclerModel<PayFromSelectionTitleHolder> =
            PayFromSelectionTitleRecyclerModel(viewState.header)
                .id(ID_HEADER)
        // A null accounts list is treated as empty, which leaves just the header.
        return header + (viewState.accounts ?: emptyList())
            .map { account ->
                PayFromAccountRecyclerModel(
                    account = account,
                    isSelected = account.id == viewState.selectedAccountId,
                    callback = accountSelectedListener
                ).id(account.id.id)
            }
    }

    private fun processLoading(): List<RecyclerModel<ProcessLoadingHolder>> = listOf(
        ProcessLoadingRecyclerModel(R.string.loading_ellipses)
            .id(ID_PROCESS_LOADING)
    )

    companion object {
        private const val ID_HEADER = "PayFromAccountSelectionHeader"
        private const val ID_PROCESS_LOADING = "PayFromAccountSelectionProcessLoading"
    }
}
