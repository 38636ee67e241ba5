/*
 * Pairs a dialog kind with the confirmation view state to render.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(val type: DialogType, val state: ConfirmationDialogViewState)
