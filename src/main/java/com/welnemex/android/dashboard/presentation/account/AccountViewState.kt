/*
 * Holds the dashboard account section's display state and quick actions, and derives a
 * DashboardAccountMode from whichever display variant is present.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.dashboard.model.DashboardAccountMode

data class AccountViewState(
    internal val displayAccounts: DisplayAccountsViewState,
    internal val quickActions: List<AccountQuickAction>
) {
    /**
     * Fixed at construction; the exhaustive when maps each variant, for example Totals gives
     * TOTAL.
     */
    val mode: DashboardAccountMode = when (displayAccounts) {
        is DisplayAccountsViewState.Compact -> DashboardAccountMode.COMPACT
        is DisplayAccountsViewState.Expanded -> DashboardAccountMode.EXPANDED
        is DisplayAccountsViewState.Totals -> DashboardAccountMode.TOTAL
    }
}
