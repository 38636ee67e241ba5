/*
 * Copies the view state with the given account list, which replaces the previous list entirely
 * rather than merging with it.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.Account

internal class AccountsUpdate(private val accounts: List<Account>): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(accounts = accounts)
    }
}
