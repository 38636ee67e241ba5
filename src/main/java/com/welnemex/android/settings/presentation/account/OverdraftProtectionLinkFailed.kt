/*
 * Reducer for a failed overdraft protection link that puts a generic try-again error dialog with
 * an OK button into the view state.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

internal object OverdraftProtectionLinkFailed : (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
    /**
     * showLoadingLink is not touched here, so the loading flag keeps whatever value it had.
     */
    override fun invoke(s: InstitutionAccountSettingsViewState) = s.copy(
        errorDialog = ConfirmationDialogViewState(
            message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
        ),
    )
}
