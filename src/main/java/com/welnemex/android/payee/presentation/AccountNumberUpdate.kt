/*
 * Returns a copy of the edit-payee view state with only the account number replaced.
 */
package com.welnemex.android.payee.presentation

internal class AccountNumberUpdate(private val accountNumber: String): (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        return state.copy(accountNumber = accountNumber)
    }
}
