/*
 * Holds the reorder screen's state and derives display values from it. The derived properties are
 * computed once when the object is built. Each copy made by the view model therefore recomputes
 * them from the new fields.
 */
package com.welnemex.android.account.presentation.reorder

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.account.presentation.list.toListItemState
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

data class AccountReorderViewState(
    val orderState: AccountOrderState,
    val primaryInstitution: PrimaryInstitution?,
    val accountSyncStatuses: Map<AccountId, SyncStatus>,
    val hasAccounts: Boolean,
) {

    /**
     * Stays empty while no primary institution is known, because each list item needs it.
     */
    val displayAccounts: List<AccountListItemViewState> = primaryInstitution?.let { institution ->
        orderState.orderedAccounts.map { account ->
            account.toListItemState(
                primaryInstitution = institution,
                accountSyncStatus = accountSyncStatuses
            )
        }
    } ?: listOf()
    val showEmptyView = orderState.orderedAccounts.isEmpty()
    /**
     * Shows the settings prompt only when accounts exist but none are in the ordered list.
     */
    val showNavigateToSettingsText = hasAccounts && showEmptyView
    /**
     * The comparison depends on position, so the same ids in another order count as a change:
     * [A,B,C] against [B,A,C] gives true.
     */
    val userChangedOrder = orderState.originalAccountOrder != orderState.orderedAccounts.map { it.id }

    /**
     * originalAccountOrder is the comparator-sorted id list that serves as the baseline for
     * detecting user changes.
     */
    data class AccountOrderState(
        val orderedAccounts: List<Account>,
        val originalAccountOrder: List<AccountId>,
    )
}
