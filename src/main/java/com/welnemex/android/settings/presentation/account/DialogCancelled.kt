package com.welnemex.android.settings.presentation.account

/**
 * Same effect as DialogButtonClicked: only errorDialog is cleared.
 */
internal object DialogCancelled :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(errorDialog = null)
}
