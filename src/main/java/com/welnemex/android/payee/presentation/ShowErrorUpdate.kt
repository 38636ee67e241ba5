/*
 * Returns a copy of the edit payee view state that shows a confirmation dialog with the given
 * message and an OK button and records dialogType. It also turns off showProgress and clears
 * progressDialogMessage, so a progress indicator does not stay up behind the error. Every other
 * field is carried over by copy.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.R

internal class ShowErrorUpdate(
        private val message: StringProvider,
        private val dialogType: EditPayeeViewState.DialogType
) : (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(applyUpdate: EditPayeeViewState): EditPayeeViewState = applyUpdate.copy(
            confirmationDialog = ConfirmationDialogViewState(
                    message = message,
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            ),
            showProgress = false,
            progressDialogMessage = null,
            dialogType = dialogType
    )
}
