package com.welnemex.android.settings.presentation.account

/**
 * Raises isLoading; DeleteInstitutionDialogReset and DeleteInstitutionFailureShown are what lower
 * it again.
 */
private class DeleteInstitutionDialogLoading(
    private val viewModel: InstitutionAccountSettingsViewModel
) :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        viewModel.viewState.value.copy(isLoading = true)
}
