/*
 * Builds the filter options list from the current TransactionFilterOptions: an accounts header,
 * one row per account with dividers between them, a tags header, then either a single tags row or
 * an empty-tags row. Header labels switch between select-all and deselect-all by comparing
 * selection counts with totals. Every click is forwarded to the listeners given at construction.
 * The companion keys, combined with an account id or an index, give each model its id.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.transaction.R

internal class FilterOptionsController(
    val selectAllAccountsClickListener: () -> Unit,
    val selectAllTagsClickListener: () -> Unit,
    val accountClickListener: (AccountId) -> Unit,
    val tagClickListener: (String) -> Unit
) : RecyclerController() {

    var filterOptions: TransactionFilterOptions? by RebuildProperty<TransactionFilterOptions?>(null)

    public override fun createModels(): List<RecyclerModel<*>> {
        // Without filter options nothing is shown, not even the headers.
        val filterOptions = filterOptions ?: return listOf()
        // Only counts are compared: with 3 accounts and 3 selected ids the header offers
        // deselect_all, and with 2 selected it offers select_all.
        val allAccountsSelected = filterOptions.selectedAccounts.size ==
            filterOptions.accounts.size
        val allTagsSelected = filterOptions.selectedTags.size == filterOptions.tags.size
        return listOfNotNull(
            FilterOptionsHeaderModel(
                R.string.accounts,
                if (allAccountsSelected) R.string.deselect_all else R.string.select_all,
                filterOptions.accounts.isNotEmpty(),
                selectAllAccountsClickListener
            ).id(ACCOUNT_HEADER),
            *filterOptions.accounts.flatMapIndexed { i, account ->
                listOfNotNull(
                    FilterOptionsAccountModel(
                        account.id,
                        account.name,
                        filterOptions.selectedAccounts.contains(account.id),
                        accountClickListener
                    ).id(ACCOUNT, account.id.id),
                    if (i != filterOptions.accounts.size - 1) {
                        SingleViewEpoxyModel(
                            R.layout.row_filter_options_account_divider
                        ).id(ACCOUNT_DIVIDER, i.toLong())
                    } else {
                        null
                    }
                )
            }.toTypedArray(),
            FilterOptionsHeaderModel(
                R.string.tags,
                if (allTagsSelected) R.string.deselect_all else R.string.select_all,
                filterOptions.tags.isNotEmpty(),
                selectAllTagsClickListener
            ).id(TAG_HEADER),
            if (filterOptions.tags.isNotEmpty()) {
                FilterOptionsTagsModel(
                    filterOptions.selectedTags,
                    filterOptions.tags,
                    tagClickListener,
                ).id(TAGS)
            } else {
                null
            },
            if (filterOptions.tags.isEmpty()) {
                SingleViewEpoxyModel(R.layout.row_filter_options_empty_tags).id(TAGS_EMPTY)
            } else {
                null
            }
        )
    }

    companion object {
        private const val ACCOUNT_HEADER = "ACCOUNT_HEADER"
        private const val ACCOUNT = "ACCOUNT"
        private const val ACCOUNT_DIVIDER = "ACCOUNT_DIVIDER"
        private const val TAG_HEADER = "TAG_HEADER"
        private const val TAGS_EMPTY = "TAGS_EMPTY"
        private const val TAGS = "TAGS"
    }
}
