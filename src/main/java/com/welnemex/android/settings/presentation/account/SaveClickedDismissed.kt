/*
 * Reducer that sets showSavingAccounts back to false, reversing what SaveClicked sets.
 */
package com.welnemex.android.settings.presentation.account

internal object SaveClickedDismissed : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(s: InstitutionAccountSettingsViewState) = s.copy(
        showSavingAccounts = false,
    )
}
