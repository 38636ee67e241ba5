/*
 * Stores the picked from-account, or null to clear it, and hides the account picker in the same
 * copy.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.AccountId

internal class AccountSelectedUpdate(
    private val accountId: AccountId?,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(showFromAccountSelection = false, accountId = accountId)
}
