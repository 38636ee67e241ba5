/*
 * Read-only contract for the remote deposit screen: accounts, limits button visibility and an
 * optional limits dialog.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

sealed interface RemoteDepositViewState {
    val displayDepositAccounts: List<DisplayDepositAccount>
    val showDepositLimitsButton: Boolean
    val limitsDialog: ConfirmationDialogViewState?
}
