package com.welnemex.android.settings.presentation.account

/**
 * Clears isLoading only; deleteInstitutionDialog is left in place.
 */
private object DeleteInstitutionDialogReset :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(isLoading = false)
}
