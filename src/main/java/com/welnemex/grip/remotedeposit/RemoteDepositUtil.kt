/*
 * Builds a confirmation dialog model with deposit_limits as the title, the text from
 * createMessageFromLimits as the body and close as the button text.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.grip.R

object RemoteDepositUtil {

    /** Converts a RemoteDepositLimit to a dialog model, returns the model **/
    fun convertLimitsToDialog(remoteDepositLimit: RemoteDepositLimit): ConfirmationDialogViewState {
        // The limit fields are read here when the dialog is built; the first and last arguments
        // are passed as the fixed values false and null.
        return ConfirmationDialogViewState(false,
            stringProviderForResource(R.string.deposit_limits),
            remoteDepositLimit.createMessageFromLimits(),
            stringProviderForResource(R.string.close),
            null)
    }
}
