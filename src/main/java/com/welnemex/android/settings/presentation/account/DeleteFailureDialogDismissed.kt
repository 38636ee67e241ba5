package com.welnemex.android.settings.presentation.account

/**
 * Clears deleteFailureDialog only; isLoading and the other dialogs are left unchanged.
 */
private object DeleteFailureDialogDismissed :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(
        it: InstitutionAccountSettingsViewState
    ): InstitutionAccountSettingsViewState =
        it.copy(deleteFailureDialog = null)
}
