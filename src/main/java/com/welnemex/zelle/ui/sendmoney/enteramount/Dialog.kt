/*
 * Pairs a dialog kind with the confirmation dialog state that is drawn for it.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
  val type: DialogType,
  val state: ConfirmationDialogViewState,
)
