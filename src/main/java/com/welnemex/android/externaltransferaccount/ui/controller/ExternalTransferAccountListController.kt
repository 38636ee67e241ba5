/*
 * Turns a list of renderable external transfer accounts into recycler models. Each item becomes
 * one account row, and an add-account row follows the accounts when there is at least one.
 * Assigning data supplies the input, createModels reads it, and every row gets a string id.
 * Account rows report taps with their pending-or-verified id through clickListener, and the add
 * row reports through addAccountClickListener.
 */
package com.welnemex.android.externaltransferaccount.ui.controller

import arrow.core.Either
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.viewmodel.RenderableExternalTransferAccountListItem
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

class ExternalTransferAccountListController(
    val clickListener: (Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) -> Unit,
    val addAccountClickListener: () -> Unit
) : RecyclerController() {

    /**
     * Starts as an empty list, so createModels yields no rows until data is assigned.
     */
    var data by RebuildProperty<List<RenderableExternalTransferAccountListItem>>(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        val accounts = data.map { item ->
            createItemModel(item)
        }
        // An empty data list yields no models at all, not even the add row, while three accounts
        // yield four models with the add row last.
        if (accounts.isNotEmpty()) {
            return accounts + AddExternalTransferAccountRecyclerModel(
                clickListener = addAccountClickListener
            ).id(ADD_ACCOUNT_DOMAIN)
        }
        return accounts
    }

    private fun createItemModel(item: RenderableExternalTransferAccountListItem): RecyclerModel<*> {
        // The row id puts its side's domain before the wrapped value, so a pending id printing 42
        // becomes "PENDING_DOMAIN 42" and cannot clash with a verified id that prints the same.
        return ExternalTransferAccountListRecyclerModel(
            id = item.id,
            accountAndNumber = item.accountNameAndNumber,
            institutionName = item.institutionName,
            isShowingInfo = item.isShowingInfo,
            clickListener = clickListener
        ).id(
            when (val id = item.id) {
                is Either.Left -> "$PENDING_DOMAIN ${id.value}"
                is Either.Right -> "$VERIFIED_DOMAIN ${id.value}"
            }
        )
    }

    companion object {

        private const val PENDING_DOMAIN = "PENDING_DOMAIN"
        private const val VERIFIED_DOMAIN = "VERIFIED_DOMAIN"
        private const val ADD_ACCOUNT_DOMAIN = "ADD_ACCOUNT_DOMAIN"
    }
}
