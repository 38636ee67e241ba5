/*
 * Pairs a dialog type with its confirmation view state for display.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
