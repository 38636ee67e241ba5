/*
 * Opens the pending-payments confirmation dialog with delete and cancel buttons, and tags the
 * dialog type as the pending-payments confirmation.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.R

internal object PendingPaymentsDialog: (EditPayeeViewState) -> EditPayeeViewState {
    override fun invoke(state: EditPayeeViewState): EditPayeeViewState {
        // The message is formatted with the name held by the incoming state at the moment this
        // runs.
        val dialog = ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.pending_payments),
            message = StringProvider.stringProviderForResource(R.string.payee_has_pending_payments, state.name),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        )
        // Clearing the progress message and the delete-success flag stops either from showing
        // alongside the confirmation dialog.
        return state.copy(
            progressDialogMessage = null,
            showingDeleteSuccess = false,
            confirmationDialog = dialog,
            dialogType = EditPayeeViewState.DialogType.PENDING_PAYMENTS_CONFIRMATION
        )
    }
}
