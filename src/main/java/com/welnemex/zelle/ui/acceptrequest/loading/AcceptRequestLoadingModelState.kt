/*
 * Builds the accept-request loading view state, taking its confirmation dialog from an optional
 * Dialog.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax

data class AcceptRequestLoadingModelState(
    val acceptRequestDialog: Dialog?,
) : AcceptRequestLoadingViewState, CurrencySyntax {
    /**
     * Stays null when no dialog is present; set once at construction, so copy() recomputes it.
     */
    override val dialog: ConfirmationDialogViewState? = acceptRequestDialog?.state
}
