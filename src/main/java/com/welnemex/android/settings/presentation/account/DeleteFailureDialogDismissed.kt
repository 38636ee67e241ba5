package com.welnemex.android.settings.presentation.account

/**
 * Clears deleteInstitutionFailureDialog only; the progress flag and the other dialogs are left unchanged.
 */
internal object DeleteFailureDialogDismissed :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(
        it: InstitutionAccountSettingsViewState
    ): InstitutionAccountSettingsViewState =
        it.copy(deleteInstitutionFailureDialog = null)
}
