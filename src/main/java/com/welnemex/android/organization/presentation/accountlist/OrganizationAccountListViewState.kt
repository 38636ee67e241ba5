/*
 * Holds the account list screen state: an optional filter count, the loaded accounts, and flags
 * for loading and load failure.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.organization.model.OrganizationUserAccounts

data class OrganizationAccountListViewState(
    val displayedFilterCount: Int?,
    val hasAccountsToFilter: Boolean,
    val accounts: OrganizationUserAccounts?,
    val isLoading: Boolean,
    val failedToLoad: Boolean,
)
