/*
 * Marks an institution delete as in progress.
 */
package com.welnemex.android.settings.presentation.account

/**
 * Raises showDeleteInstitutionProgress; DeleteInstitutionDialogReset and DeleteInstitutionFailureShown are what lower
 * it again.
 */
internal class DeleteInstitutionDialogLoading(
    private val viewModel: InstitutionAccountSettingsViewModel
) :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    /**
     * The copy is taken from viewModel.viewState.value rather than from the state passed in, so
     * the argument has no effect on the result.
     */
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        viewModel.viewState.value.copy(showDeleteInstitutionProgress = true)
}
