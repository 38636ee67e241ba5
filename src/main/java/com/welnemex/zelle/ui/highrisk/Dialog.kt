/*
 * Pairs a dialog's kind with the confirmation dialog state that it renders.
 */
package com.welnemex.zelle.ui.highrisk

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
  val type: DialogType,
  val state: ConfirmationDialogViewState
)
