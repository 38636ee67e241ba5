/*
 * Closes any open dialog by dropping the confirmation dialog content and resetting dialogType to
 * NONE.
 */
package com.welnemex.android.payee.presentation

internal object DialogCancelledUpdate : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      confirmationDialog = null,
      dialogType = EditPayeeViewState.DialogType.NONE,
    )
}
