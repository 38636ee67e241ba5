/*
 * Pairs a DialogType with the ConfirmationDialogViewState that goes with that dialog.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
