package com.welnemex.android.settings.presentation.account

/**
 * Clears only the error dialog; the delete dialogs are untouched.
 */
internal object DialogButtonClicked :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(errorDialog = null)
}
