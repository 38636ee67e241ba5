/*
 * The contract the EULA fragment drives: accept taps, dialog button clicks and cancellations go
 * in, and observable view state comes out.
 */
package com.welnemex.grip.signin.eula

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

interface SignInEulaViewModel {
    fun onAcceptEula()
    fun onEulaDialogClicked(type: DialogButton)
    fun onEulaDialogCancelled()
    val viewState: NonNullMutableLiveData<out SignInEulaViewState>
}
