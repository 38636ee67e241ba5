/*
 * Pairs the kind of dialog with the confirmation-dialog view state used to display it.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState
)
