/*
 * Declares the events a view reports: edits to the username, identifier, account number and email
 * fields, button and dialog actions, and error acknowledgement. It also exposes the observable
 * viewState that carries the current model state.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

interface SignInRecoveryLookupViewModel {
    fun onRecoveryUserLookupUsernameUpdated(username: String)
    fun onRecoveryUserLookupIdentifierUpdated(identifier: String)
    fun onRecoveryUserLookupAccountNumberUpdated(accountNumber: String)
    fun onRecoveryUserLookupEmailUpdated(email: String)
    fun onRecoveryUserLookupNextClicked()
    fun onRecoveryUserLookupErrorAcknowledged()
    fun onRecoveryUserLookupUpClicked()
    fun onRecoveryUserLookupTryAnotherWayClicked()
    fun onRecoveryUserLookupDialogCancelled()
    fun onRecoveryUserLookupDialogClicked(type: DialogButton)
    fun onRecoveryUserLookupNeedHelpClicked()

    val viewState: NonNullMutableLiveData<out SignInRecoveryLookupViewState>
}
