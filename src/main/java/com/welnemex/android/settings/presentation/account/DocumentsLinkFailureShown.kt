package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

/**
 * Message-only dialog: no title or negative button is passed, and openDocumentsLink is left
 * unchanged.
 */
private object DocumentsLinkFailureShown :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(
            documentsLinkFailureDialog = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            )
        )
}
