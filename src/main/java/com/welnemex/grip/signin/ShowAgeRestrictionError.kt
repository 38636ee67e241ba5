/*
 * Shows a one-button dialog saying enrollment can't continue below a minimum age, with that age
 * formatted into the message.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

/**
 * minimumAge is passed unchanged as the message's format argument.
 */
internal class ShowAgeRestrictionError(
    private val minimumAge: Int
) : (SignInModelState) -> SignInModelState {
    /**
     * No negative button is set, and the dialog type becomes NONE rather than a tagged type like
     * the locked-account dialogs.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            dialog = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.cannot_enroll),
                message = StringProvider.stringProviderForResource(
                    R.string.you_must_be_n_years_of_age_or_older_to_continue_enrollment,
                    minimumAge
                ),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
            ),
            dialogType = SignInDialogType.NONE
        )
}
