/*
 * Builds state-transition functions for the rename-account screen, each taking the current model
 * state and returning the next one. Callers apply them in turn to a single held state, so each
 * function changes only the fields it names and keeps the rest. Saving, success and dismissal
 * switch the dialog and saving flag, while both error functions show a one-button confirmation
 * dialog and stop saving.
 */
package com.welnemex.grip.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal object RenameAccountStateUpdates {

    /**
     * Returns the same instance when the name is unchanged; otherwise it passes the new name, null
     * and false positionally to copy.
     */
    fun updateAccountName(accountName: String): (RenameAccountModelState) -> RenameAccountModelState =
        { s -> if (s.newAccountName != accountName) s.copy(accountName, null, false) else s }

    fun showSaving(): (RenameAccountModelState) -> RenameAccountModelState =
        { s -> s.copy(dialog = null, isSaving = true) }

    fun showGenericError(): (RenameAccountModelState) -> RenameAccountModelState =
        { s ->
            s.copy(
                dialog = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.oops),
                    message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                ),
                isSaving = false
            )
        }

    fun showMemoModeError(): (RenameAccountModelState) -> RenameAccountModelState =
        { s ->
            s.copy(
                dialog = ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.change_account_name_is_unavailable),
                    message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                ),
                isSaving = false
            )
        }

    fun showSuccess(): (RenameAccountModelState) -> RenameAccountModelState =
        { s -> s.copy(dialog = null, isSaving = false) }

    fun hideDialog(): (RenameAccountModelState) -> RenameAccountModelState =
        { s -> s.copy(dialog = null) }
}
