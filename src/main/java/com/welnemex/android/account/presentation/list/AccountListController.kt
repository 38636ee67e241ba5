/*
 * Turns the account view states into recycler models, one row per account in list order. Each row
 * gets the top card section if it is first and the middle section otherwise, a flag for whether it
 * is the selected account, and the account id as its model id. A footer model is added only when
 * there are two or more accounts. createModels reads its inputs from properties delegated to
 * RebuildProperty.
 */
package com.welnemex.android.account.presentation.list

import android.view.View
import arrow.core.None
import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.sync.model.SyncStatus

class AccountListController(
    private val clickListener: (AccountId) -> Unit,
    private val organizeClickListener: (View) -> Unit,
    private val openAccountClickListener: (View) -> Unit
) : RecyclerController() {

    companion object {
        /**
         * Fixed model id for the footer, so it keeps the same id on each rebuild.
         */
        const val ACCOUNT_FOOTER = "AccountListFooter"
    }

    var data: List<AccountListItemViewState> by RebuildProperty(emptyList())
    var syncStatus: Map<AccountId, SyncStatus> by RebuildProperty(emptyMap())
    var selectedAccountId: Option<AccountId> by RebuildProperty(None)
    var showOpenAccountInFooter: Boolean by RebuildProperty(false)
    var isLoading: Boolean by RebuildProperty(true)
    var openAccountText: String by RebuildProperty("")

    override fun createModels(): List<RecyclerModel<*>> {

        val models = data.mapIndexed { index, viewState ->
            val section = when (index) {
                0 -> CardBackground.Section.TOP
                else -> CardBackground.Section.MIDDLE
            }
            // None gives false for every row; Some(id) marks only the row whose id matches.
            val show = selectedAccountId.fold({ false }) { it == viewState.id }
            // The first row gets false for this flag and every later row gets true.
            AccountListRecyclerModel(viewState, clickListener, organizeClickListener, show, index != 0, section)
                .id(viewState.id.id)
        }
        // With zero or one account no footer is added; for example, one account returns a single
        // row model.
        if (data.size <= 1) {
            return models
        }
        return models + AccountListFooterRecyclerModel(showOpenAccountInFooter, openAccountText, organizeClickListener, openAccountClickListener).apply { id(ACCOUNT_FOOTER) }
    }
}
