/*
 * Builds state reducers for failed recovery link verification: each function returns a lambda that
 * copies the given state with progress turned off and an error dialog offering retry and cancel
 * buttons.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

object RecoveryMagicLinkVerifyStateUpdates {

    /**
     * Used for a device mismatch; only the title and message differ from showGenericError.
     */
    fun showVerificationError(): (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState = {
        val dialogError = ConfirmationDialogViewState(
            userRequiredToPressButton = false,
            title = StringProvider.stringProviderForResource(R.string.something_went_wrong),
            message = StringProvider.stringProviderForResource(R.string.device_mismatch_message),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        )

        it.copy(
            showingProgress = false,
            dialogError = dialogError
        )
    }

    /**
     * Same shape as showVerificationError with a generic title and message; since copy overwrites
     * both fields, nothing from the input state survives.
     */
    fun showGenericError(): (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState = {
        val dialogError = ConfirmationDialogViewState(
            userRequiredToPressButton = false,
            title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
            message = StringProvider.stringProviderForResource(R.string.please_try_again),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        )

        it.copy(
            showingProgress = false,
            dialogError = dialogError
        )
    }
}
