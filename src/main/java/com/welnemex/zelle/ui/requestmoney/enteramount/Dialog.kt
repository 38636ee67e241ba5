/*
 * Pairs a dialog's kind with the confirmation view state used to render it.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
