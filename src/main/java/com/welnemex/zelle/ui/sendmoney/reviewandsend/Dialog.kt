/*
 * Pairs a dialog's kind with the confirmation-dialog view state it displays.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(val type: DialogType, val state: ConfirmationDialogViewState)
