package com.welnemex.android.settings.presentation.account

/**
 * Clears only the documents-link failure dialog; the delete dialogs are untouched.
 */
private object DialogButtonClicked :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(documentsLinkFailureDialog = null)
}
