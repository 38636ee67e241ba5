/*
 * Builds a reducer that stops the institution-link progress indicator and opens a confirmation
 * dialog titled with the given link's title, with a fixed message and a close button.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.grip.R

internal class CreditCardFeaturesSuccessDialogUpdate(private val institutionLink: InstitutionLink) : (NavigationDrawerModelState) -> NavigationDrawerModelState {
    /**
     * One copy both clears the progress flag and sets the dialog, so a single new state hides the
     * spinner and shows the dialog together; all other fields carry over unchanged.
     */
    override fun invoke(oldState: NavigationDrawerModelState): NavigationDrawerModelState =
        oldState.copy(
            showProgressForInstitutionLink = false,
            confirmationDialogViewState = ConfirmationDialogViewState(
                title = institutionLink.title.asStringProvider(),
                message = StringProvider.stringProviderForResource(
                    R.string.unable_to_connect_account_credit_card_features_message,
                ),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.close),
            ),
        )
}
