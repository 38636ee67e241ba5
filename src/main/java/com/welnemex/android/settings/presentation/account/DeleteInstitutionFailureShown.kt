/*
 * Reports a failed institution delete by attaching a failure dialog with an error title, a retry
 * message and an OK button.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

/**
 * Like DeleteInstitutionDialogLoading, it reads viewModel.viewState.value instead of its argument.
 * deleteInstitutionDialog is not cleared, so the confirmation state stays alongside the failure
 * dialog.
 */
internal class DeleteInstitutionFailureShown(
    private val viewModel: InstitutionAccountSettingsViewModel
) : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    /**
     * Clears showDeleteInstitutionProgress in the same step, so a failed delete never leaves the progress raised.
     */
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        viewModel.viewState.value.copy(
            showDeleteInstitutionProgress = false,
            deleteInstitutionFailureDialog = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong),
                message = StringProvider.stringProviderForResource(R.string.please_try_again),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            )
        )
}
