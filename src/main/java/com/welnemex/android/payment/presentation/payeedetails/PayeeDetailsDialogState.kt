/*
 * Holds an optional confirmation dialog, tagged with its DialogType, together with an optional
 * progress message value.
 */
package com.welnemex.android.payment.presentation.payeedetails

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class PayeeDetailsDialogState(
        val dialog: Pair<ConfirmationDialogViewState, DialogType>?,
        val progressMessage: Int?
) {
    enum class DialogType {
        ERROR,
        DELETE_PAYEE,
        DELETE_PAYEE_WITH_PENDING_PAYMENTS
    }
}
