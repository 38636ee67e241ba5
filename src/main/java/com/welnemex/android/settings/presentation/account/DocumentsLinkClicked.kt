package com.welnemex.android.settings.presentation.account

/**
 * Raises showLoadingLink; DocumentsLinkOpened lowers it once the link has been handled.
 */
internal object DocumentsLinkClicked :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {

    override fun invoke(
        it: InstitutionAccountSettingsViewState
    ): InstitutionAccountSettingsViewState =
        it.copy(
            showLoadingLink = true
        )
}
