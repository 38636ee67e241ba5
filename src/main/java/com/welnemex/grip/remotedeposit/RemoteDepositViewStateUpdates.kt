/*
 * Builds transforms that RemoteDepositViewModel applies to its current RemoteDepositModelState;
 * each returns a copy changing only the limit or dialog fields.
 */
package com.welnemex.grip.remotedeposit

import com.welnemex.android.deposit.model.RemoteDepositLimit

object RemoteDepositViewStateUpdates {
    fun showDepositLimitsButton(
        remoteDepositLimit: RemoteDepositLimit,
    ): RemoteDepositModelState.() -> RemoteDepositModelState = {
        copy(remoteDepositLimit = remoteDepositLimit)
    }

    /**
     * Also clears the dialog, so none stays open for a limit that was removed.
     */
    fun removeDepositLimitsButton(): RemoteDepositModelState.() -> RemoteDepositModelState = {
        copy(remoteDepositLimit = null, limitsDialog = null)
    }

    /**
     * The dialog is built from the limit stored at click time; a null limit gives no dialog.
     */
    fun showDepositLimitsDialog(): RemoteDepositModelState.() -> RemoteDepositModelState = {
        copy(limitsDialog = remoteDepositLimit?.let { RemoteDepositUtil.convertLimitsToDialog(it) })
    }

    fun dismissDialog(): RemoteDepositModelState.() -> RemoteDepositModelState = {
        copy(limitsDialog = null)
    }
}
