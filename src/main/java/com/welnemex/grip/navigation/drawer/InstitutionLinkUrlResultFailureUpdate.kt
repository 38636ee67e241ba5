/*
 * Reducer for a failed institution-link URL result: it stops the progress indicator and opens a
 * confirmation dialog with a generic try-again-later message and an OK button.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal object InstitutionLinkUrlResultFailureUpdate : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    /**
     * No title is passed here, unlike the credit-card dialog, so the dialog state's own default
     * title applies.
     */
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(
            showProgressForInstitutionLink = false,
            confirmationDialogViewState = ConfirmationDialogViewState(
                message = StringProvider.stringProviderForResource(
                    R.string.oops_something_went_wrong_please_try_again_later,
                ),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
            ),
        )
}
