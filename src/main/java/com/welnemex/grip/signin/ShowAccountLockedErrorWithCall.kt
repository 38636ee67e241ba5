/*
 * Returns a copy of the sign-in state that shows a locked-account dialog offering a call instead
 * of a reset, using a fixed message with no arguments.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal object ShowAccountLockedErrorWithCall : (SignInModelState) -> SignInModelState {
    /**
     * The ACCOUNT_LOCKED_ACTION_CALL tag is the only thing that tells this dialog apart from the
     * reset variant, which has the same title and cancel button.
     */
    override fun invoke(it: SignInModelState): SignInModelState = it.copy(
        dialog = ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.your_account_is_locked),
            message = StringProvider.stringProviderForResource(R.string.account_needs_attention_message),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        ),
        dialogType = SignInDialogType.ACCOUNT_LOCKED_ACTION_CALL
    )
}
