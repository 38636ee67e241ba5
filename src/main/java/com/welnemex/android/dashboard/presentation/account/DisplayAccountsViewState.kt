/*
 * Names the three states the accounts section can show: compact or expanded account lists, or
 * per-type totals.
 */
package com.welnemex.android.dashboard.presentation.account

sealed class DisplayAccountsViewState {
    data class Compact(val accounts: List<DisplayAccount>): DisplayAccountsViewState()
    data class Expanded(val accounts: List<DisplayAccount>) : DisplayAccountsViewState()
    data class Totals(val totals: List<AccountTotal>) : DisplayAccountsViewState()
}
