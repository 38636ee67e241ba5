/*
 * Pairs a dialog's kind with the confirmation state to render.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
