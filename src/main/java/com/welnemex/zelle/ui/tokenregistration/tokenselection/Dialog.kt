/*
 * Pairs a dialog kind with the confirmation-dialog state shown for it.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState,
)
