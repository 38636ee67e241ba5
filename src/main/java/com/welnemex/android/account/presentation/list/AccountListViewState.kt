/*
 * Derives everything the account list screen renders from one snapshot of accounts, primary
 * institution, filter and sync statuses. Every derived value is computed once when the object is
 * built, so a change to any input means building a new copy. Visible rows are filtered by display
 * type, sorted with a comparator keyed on the primary institution's id, and then mapped to row
 * states. Without a primary institution, no rows are listed and no add-connection or open-account
 * options are offered.
 */
package com.welnemex.android.account.presentation.list

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.sync.model.SyncStatus

data class AccountListViewState(
    val activeAccounts: List<Account>,
    val primaryInstitution: PrimaryInstitution?,
    val hasAccounts: Boolean,
    val isLoading: Boolean,
    val filterAccountsBy: DisplayAccountType?,
    val accountSyncStatuses: Map<AccountId, SyncStatus>,
) {
    private fun filterByAccountType(
        accounts: List<Account>,
        filterType: DisplayAccountType?,
    ): List<Account> {
        // A null filter returns the list unchanged; with a filter set, accounts whose type has no
        // display type are dropped.
        return if (filterType != null) {
            accounts
                .filter { account -> account.type.toDisplayTypeOrNull() == filterType }
        } else {
            accounts
        }
    }

    val displayAccounts: List<AccountListItemViewState> = if (primaryInstitution != null) {
        filterByAccountType(activeAccounts, filterAccountsBy)
            .sortedWith(AccountComparator(primaryInstitution.id))
            .map { it.toListItemState(primaryInstitution, accountSyncStatuses) }
    } else emptyList()

    /**
     * This is based on activeAccounts rather than the filtered displayAccounts, so a filter that
     * matches nothing does not by itself show the empty view.
     */
    val showEmptyView = !hasAccounts || activeAccounts.isEmpty()

    val showingAddConnectionButtonAvailable: Boolean = if (primaryInstitution != null) {
        InstitutionConnectionUtil.hasAddConnectionOptions(
            primaryInstitution.abilities,
            primaryInstitution.institutionLinks
        )
    } else false

    // Accounts exist but none are shown, so point the user to settings
    val showNavigateToSettingsButton: Boolean = showEmptyView && hasAccounts

    /**
     * The message depends only on hasAccounts; for example, hasAccounts true with no active
     * accounts gives no_accounts_included.
     */
    val emptyViewMessage: Int = if (hasAccounts) {
        R.string.no_accounts_included
    } else {
        R.string.no_available_accounts
    }

    val showOpenAccountInFooter: Boolean =
        primaryInstitution?.institutionLinks?.let {
            InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(it)
        } ?: false

    /**
     * Falls back to an empty string when either the institution or its label is missing.
     */
    val openAccountText: String = primaryInstitution?.messages?.accountOpeningLinksLabelText ?: ""
}
