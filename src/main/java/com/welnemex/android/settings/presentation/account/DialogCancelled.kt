package com.welnemex.android.settings.presentation.account

/**
 * Same effect as DialogButtonClicked: only documentsLinkFailureDialog is cleared.
 */
private object DialogCancelled :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(documentsLinkFailureDialog = null)
}
