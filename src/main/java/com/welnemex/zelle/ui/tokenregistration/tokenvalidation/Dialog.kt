/*
 * Pairs a dialog kind with the confirmation dialog state to render.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
