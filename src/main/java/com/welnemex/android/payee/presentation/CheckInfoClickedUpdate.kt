/*
 * Opens the check-info dialog by setting dialogType; all other state is kept.
 */
package com.welnemex.android.payee.presentation

internal object CheckInfoClickedUpdate : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(dialogType = EditPayeeViewState.DialogType.CHECK_INFO)
}
