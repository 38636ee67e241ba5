package com.welnemex.android.settings.presentation.account

/**
 * Only sets showSavingAccounts; SaveClickedDismissed clears it again.
 */
internal object SaveClicked: (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(s: InstitutionAccountSettingsViewState) = s.copy(
        showSavingAccounts = true,
    )
}
