/*
 * Opens the delete-institution confirmation by building a ConfirmationDialogViewState from string
 * resources and storing it in deleteInstitutionDialog. The title depends on the institution-level
 * settings loaded earlier, while the message and both buttons are fixed.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

internal object DeleteInstitutionConfirmationShown :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState {
        val message = StringProvider.stringProviderForResource(R.string.delete_institution_confirmation)
        // Falls back to the generic title when the institution has no usable name
        val title: StringProvider =
            it.institutionLevelAccountSettings?.name?.takeIf { name -> name.isNotBlank() }?.let {
                // Here it is the name string, shadowing the state parameter, and becomes the
                // title's format argument; a null settings object, a null name or a name such as "
                // " all reach the no-name title instead.
                StringProvider.stringProviderForResource(R.string.delete_institution_confirmation_title, it)
            } ?: StringProvider.stringProviderForResource(R.string.delete_institution_confirmation_title_no_name)
        val positiveButtonText = StringProvider.stringProviderForResource(R.string.remove)
        val negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        val confirmationDialogViewState = ConfirmationDialogViewState(
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
        )
        // Only deleteInstitutionDialog is set; showDeleteInstitutionProgress and the other dialogs
        // keep their current values.
        return it.copy(
            deleteInstitutionDialog = confirmationDialogViewState
        )
    }
}
