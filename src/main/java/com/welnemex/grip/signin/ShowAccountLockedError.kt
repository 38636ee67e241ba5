/*
 * Returns a copy of the sign-in state that shows a locked-account dialog with a reset-password
 * button and a cancel button, tagged ACCOUNT_LOCKED_ACTION_RESET.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R
import java.util.Locale

internal object ShowAccountLockedError : (SignInModelState) -> SignInModelState {
    /**
     * The message takes one format argument: the lookup state's identifier label lowercased in the
     * default locale. A label of "Username" becomes "username" inside the sentence.
     */
    override fun invoke(it: SignInModelState): SignInModelState = it.copy(
        dialog = ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.your_account_is_locked),
            message = StringProvider.stringProviderForResource(
                R.string.account_needs_recovery_message,
                it.recoveryLookupState.accountIdentifierLabelText.lowercase(Locale.getDefault())
            ),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.reset_password),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        ),
        dialogType = SignInDialogType.ACCOUNT_LOCKED_ACTION_RESET
    )
}
