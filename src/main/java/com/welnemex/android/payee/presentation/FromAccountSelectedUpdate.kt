/*
 * Opens the from-account picker; AccountSelectedUpdate or FromAccountCancelledUpdate closes it
 * again.
 */
package com.welnemex.android.payee.presentation

internal object FromAccountSelectedUpdate : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(showFromAccountSelection = true)
}
