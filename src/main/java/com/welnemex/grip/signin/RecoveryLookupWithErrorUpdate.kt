/*
 * Shows the recovery lookup step with an error dialog built from errorMessageRes and an OK button,
 * marked JUST_DISMISS, while clearing progress and the banner and blanking the lookup fields.
 */
package com.welnemex.grip.signin

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R
import com.welnemex.grip.user.recovery.RecoveryLookupDialogType

internal class RecoveryLookupWithErrorUpdate(
    val errorMessageRes: Int
) : (SignInModelState) -> SignInModelState {

    /**
     * lookupInfo keeps its Either side but loses its values: a Right username lookup comes back
     * Right with username and email cleared, and a Left account lookup comes back Left with
     * identifier and accountNumber cleared.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.RecoveryLookup,
            recoveryLookupState = it.recoveryLookupState.copy(
                showingProgress = false,
                bannerError = null,
                dialogError = ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(errorMessageRes),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                ),
                dialogType = RecoveryLookupDialogType.JUST_DISMISS,
                lookupInfo = when (val info = it.recoveryLookupState.lookupInfo) {
                    is Either.Right -> info.value.copy(username = "", email = "").right()
                    is Either.Left -> info.value.copy(identifier = "", accountNumber = "").left()
                },
            )
        )

}
