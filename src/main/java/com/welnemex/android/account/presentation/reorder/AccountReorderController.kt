/*
 * Turns a list of account row states into reorderable row models, one per account, each wired to
 * the drag callback passed in at construction. createModels maps the current data in order, so row
 * order follows list order.
 */
package com.welnemex.android.account.presentation.reorder

import com.welnemex.android.account.databinding.RowViewReorderAccountListBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * Controller that builds one reorderable row per account.
 */
class AccountReorderController(
    private val dragHandler: (AccountId) -> Unit,
) : RecyclerController() {

    var data: List<AccountListItemViewState> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<ViewBindingRecyclerHolder<RowViewReorderAccountListBinding>>> {
        // Each row id pairs DOMAIN with the account's id value, so the same account gets the same
        // id every time the models are built.
        return data.map { itemViewState ->
            AccountReorderRecyclerModel(
                itemViewState = itemViewState,
                dragListener = dragHandler
            ).id(DOMAIN, itemViewState.id.id)
        }
    }

    companion object {
        const val DOMAIN = "AccountReorderItem"
    }
}
