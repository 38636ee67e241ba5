/*
 * Builds the row models for an account search list: one loading row while loading is true,
 * otherwise one row per account (selected when its id is in selectedAccounts), or one empty row
 * when there are none.
 */
package com.welnemex.android.conversations.noun.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.conversations.R

class AccountNounSearchRecyclerController(
    private val clickListener: (DisplayAccountNoun) -> Unit
) : RecyclerController() {

    /**
     * Starts true, so the loading row shows until a caller sets it false.
     */
    var loading: Boolean by RebuildProperty(true)
    var accounts: List<DisplayAccountNoun> by RebuildProperty(emptyList())
    var selectedAccounts: Set<AccountId> by RebuildProperty(emptySet())

    override fun createModels(): List<RecyclerModel<*>> =
        when {
            // Loading wins over the other properties, so accounts and selections are ignored while
            // it is true.
            loading -> listOf(SingleViewEpoxyModel(R.layout.item_account_noun_search_loading)
                .id(LOADING_VIEW))
            else -> accounts
                .map { account ->
                    AccountNounModel(account, selectedAccounts.contains(account.id), clickListener)
                        .id(account.id.id)
                }
                .ifEmpty {
                    // Reached only when not loading and the account list is empty.
                    listOf(SingleViewEpoxyModel(R.layout.item_account_noun_search_empty)
                        .id(EMPTY_VIEW))
                }
        }

    companion object {
        private const val LOADING_VIEW = "LOADING"
        private const val EMPTY_VIEW = "EMPTY"
    }
}
