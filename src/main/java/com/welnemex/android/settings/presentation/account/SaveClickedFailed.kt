/*
 * Reducer for a failed save that shows an error dialog with an OK button. The plural form of its
 * message is chosen by how many account settings the state holds.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

internal object SaveClickedFailed: (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(s: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState {
        // With a null accountSettings list the count defaults to 1, so the singular form is
        // picked. An empty list passes 0.
        return s.copy(
            errorDialog = s.accountSettings.let { accountsSettings ->
                ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForQuantityResource(
                        R.plurals.error_updating_account_message,
                        accountsSettings?.size ?: 1,
                    ),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                )
            },
        )
    }
}
