/*
 * Bundles the search query with the selected access levels used to filter accounts.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.organization.model.AccountAccessLevel

data class OrganizationAccountFilterOptions(
    val query: String,
    val filteredAccessLevels: Set<AccountAccessLevel>
)
