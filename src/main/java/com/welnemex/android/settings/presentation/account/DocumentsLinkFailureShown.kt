/*
 * Reports a failed documents link by placing a generic error dialog in errorDialog.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

/**
 * Message-only dialog: no title or negative button is passed, and showLoadingLink is left
 * unchanged.
 */
internal object DocumentsLinkFailureShown :
    (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    /**
     * Any errorDialog already present is replaced. DialogButtonClicked or DialogCancelled later
     * reset it to null, and the delete dialogs keep their values.
     */
    override fun invoke(it: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
        it.copy(
            errorDialog = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            )
        )
}
