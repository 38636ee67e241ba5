/*
 * Hides the from-account picker without changing the selected account.
 */
package com.welnemex.android.payee.presentation

internal object FromAccountCancelledUpdate : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) = viewState.copy(showFromAccountSelection = false)
}
