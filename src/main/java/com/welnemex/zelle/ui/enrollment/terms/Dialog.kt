/*
 * Pairs a confirmation dialog's view state with the disclosure operation, fetch or accept, it
 * belongs to.
 */
package com.welnemex.zelle.ui.enrollment.terms

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(val type: Type, val state: ConfirmationDialogViewState) {
    enum class Type {
        GET_CURRENT_DISCLOSURE,
        ACCEPT_DISCLOSURE
    }
}
