package com.welnemex.android.settings.presentation.account

/**
 * Lowers openDocumentsLink after handling, pairing with DocumentsLinkClicked, which raises it.
 */
private object DocumentsLinkOpened :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(openDocumentsLink = false)
}
