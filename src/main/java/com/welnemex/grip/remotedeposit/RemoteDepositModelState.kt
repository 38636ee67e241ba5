/*
 * Holds the optional limits dialog, the deposit account list and the raw RemoteDepositLimit;
 * showDepositLimitsButton is true exactly when a limit object is present.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.deposit.model.RemoteDepositLimit
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

data class RemoteDepositModelState(
        override val limitsDialog: ConfirmationDialogViewState?,
        override val displayDepositAccounts: List<DisplayDepositAccount>,
        val remoteDepositLimit: RemoteDepositLimit?
        ): RemoteDepositViewState {
    override val showDepositLimitsButton: Boolean = remoteDepositLimit != null
}
