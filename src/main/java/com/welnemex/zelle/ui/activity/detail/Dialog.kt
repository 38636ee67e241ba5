/*
 * Pairs a confirmation dialog's view state with a Type that names which loading, cancelling or
 * rejecting step the dialog belongs to.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: Type,
    val state: ConfirmationDialogViewState
) {
    enum class Type {
        LOAD_DATA_ERROR,
        CANCEL_PAYMENT_CONFIRMATION,
        CANCEL_PAYMENT_ERROR,
        CANCEL_REQUEST_CONFIRMATION,
        CANCEL_REQUEST_ERROR,
        REJECT_REQUEST_CONFIRMATION,
        REJECT_REQUEST_ERROR
    }
}
