/*
 * Declares what the rename screen renders: the name, dialog, saving flag, error text and whether
 * save is enabled.
 */
package com.welnemex.grip.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface RenameAccountViewState {
    val newAccountName: String?
    val dialog: ConfirmationDialogViewState?
    val isSaving: Boolean

    val error: StringProvider?

    val saveEnabled: Boolean
}
