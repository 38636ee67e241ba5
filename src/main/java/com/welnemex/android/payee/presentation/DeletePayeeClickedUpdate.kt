/*
 * Builds the delete-payee confirmation dialog and marks it as the open dialog.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.R

internal object DeletePayeeClickedUpdate : Update<EditPayeeViewState> {
  /**
   * The message is filled from viewState.name, so the prompt names the payee already in state.
   * DialogCancelledUpdate resets both confirmationDialog and dialogType set here.
   */
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      confirmationDialog =
        ConfirmationDialogViewState(
          title = StringProvider.stringProviderForResource(R.string.delete_payee),
          message =
            StringProvider.stringProviderForResource(
              R.string.are_you_sure_you_want_to_delete_payee,
              viewState.name,
            ),
          positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
          negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
        ),
      dialogType = EditPayeeViewState.DialogType.DELETE_CONFIRMATION,
    )
}
