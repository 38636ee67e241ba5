/*
 * Copies the view state, replacing only the account type, which may be null.
 */
package com.welnemex.android.payee.presentation

internal class AccountTypeSelectedUpdate(private val accountType: String?): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(accountType = accountType)
    }
}
