/*
 * Holds the rename screen's state and works out the validation error and the save-button flag
 * once, in init, from the name, dialog and saving values.
 */
package com.welnemex.grip.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal data class RenameAccountModelState(
    override val newAccountName: String?,
    override val dialog: ConfirmationDialogViewState?,
    override val isSaving: Boolean,
) : RenameAccountViewState {

    override val error: StringProvider?
    override val saveEnabled: Boolean

    // Derived from the constructor state
    init {
        // Error is set only for a non-null name that nameValidator rejects; null gives no error.
        error =
            newAccountName
                ?.takeIf { name -> !nameValidator.matches(name) }
                ?.let { StringProvider.stringProviderForResource(R.string.account_rename_invalid_characters_error) }

        // e.g. "  " is blank, so save stays off even with no error; an open dialog or a save in
        // flight also turns it off.
        saveEnabled =
            newAccountName != null &&
                newAccountName.isNotBlank() &&
                error == null &&
                dialog == null &&
                !isSaving
    }
}
