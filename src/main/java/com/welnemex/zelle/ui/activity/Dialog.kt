/*
 * Pairs a confirmation dialog's state with its kind; ACTIVITY_ERROR is the only kind.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(val type: Type, val state: ConfirmationDialogViewState) {
    enum class Type {
        ACTIVITY_ERROR
    }
}
