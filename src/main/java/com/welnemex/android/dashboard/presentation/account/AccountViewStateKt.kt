/*
 * Reports whether a display state has nothing to show: Compact and Expanded check their accounts,
 * and Totals checks its totals.
 */
@file:JvmName("AccountViewStateKt")

package com.welnemex.android.dashboard.presentation.account

internal fun DisplayAccountsViewState.isEmpty(): Boolean {
    return when (this) {
        is DisplayAccountsViewState.Compact -> accounts.isEmpty()
        is DisplayAccountsViewState.Expanded -> accounts.isEmpty()
        is DisplayAccountsViewState.Totals -> totals.isEmpty()
    }
}
