/*
 * Keeps the dialog's edited access-level set beside its starting set; apply enables once they
 * differ, clear-all while any level is chosen.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.organization.model.AccountAccessLevel

internal data class AccountFilterDialogViewState(
    private val startingAccessLevelFilters: Set<AccountAccessLevel>,
    val accessLevelFilters: Set<AccountAccessLevel>
) {
    val applyButtonEnabled: Boolean = startingAccessLevelFilters != accessLevelFilters
    val clearAllButtonEnabled: Boolean = accessLevelFilters.isNotEmpty()
}
