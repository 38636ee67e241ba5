package com.welnemex.android.settings.presentation.account

/**
 * Lowers showLoadingLink after handling, pairing with DocumentsLinkClicked, which raises it.
 */
internal object DocumentsLinkOpened :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(showLoadingLink = false)
}
