/*
 * Decides which accounts pass the filter. An account must match the access-level selection and,
 * for a non-empty query, contain the trimmed query in its name or masked number, ignoring case.
 */
@file:JvmName("OrganizationAccountFilterOptionsKt")

package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.organization.model.AccountAccessLevel
import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.model.OrganizationAccountId

internal fun OrganizationAccountFilterOptions.filterCount(): Int? {
    // Returns null rather than 0 when nothing is selected; {NO_ACCESS} gives 1.
    return if (filteredAccessLevels.isNotEmpty()) filteredAccessLevels.count() else null
}

internal fun OrganizationAccountFilterOptions.matchesAccount(
    account: OrganizationAccount,
    accessibleAccounts: Set<OrganizationAccountId>
): Boolean {
    // An empty selection matches every account, and so does selecting both levels.
    val accessLevelMatch =
        (filteredAccessLevels.contains(AccountAccessLevel.NO_ACCESS) &&
                !accessibleAccounts.contains(account.id)) ||
                (filteredAccessLevels.contains(AccountAccessLevel.HAS_ACCESS) &&
                        accessibleAccounts.contains(account.id)) ||
                filteredAccessLevels.isEmpty()
    // A query of "  " is not empty, but it trims to "", and contains("") is true, so it still
    // matches every account.
    val queryMatch = if (query.isEmpty()) {
        true
    } else {
        query.matchesAccount(account)
    }

    return accessLevelMatch && queryMatch
}

private fun String.matchesAccount(account: OrganizationAccount): Boolean {
    val trimmedQuery = trim()

    return account.name.contains(trimmedQuery, true) || account.maskedAccountNumber.contains(
        trimmedQuery,
        true
    )
}
