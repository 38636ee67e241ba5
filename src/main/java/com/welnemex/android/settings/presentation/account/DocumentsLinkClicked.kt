package com.welnemex.android.settings.presentation.account

/**
 * Raises openDocumentsLink; DocumentsLinkOpened lowers it once the link has been handled.
 */
private object DocumentsLinkClicked :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(
        it: InstitutionAccountSettingsViewState
    ): InstitutionAccountSettingsViewState =
        it.copy(
            openDocumentsLink = true
        )
}
