/*
 * Pairs a confirmation dialog's display state with its DialogType.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
  val type: DialogType,
  val state: ConfirmationDialogViewState
)
