/*
 * Pairs a dialog's kind with the confirmation view state shown for it.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
