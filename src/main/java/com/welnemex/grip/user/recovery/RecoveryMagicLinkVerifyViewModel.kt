/*
 * Defines what the fragment needs from its view model: dialog button and cancel handlers plus
 * observable view state.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

interface RecoveryMagicLinkVerifyViewModel {
    fun onRecoveryMagicLinkVerifyDialogClicked(type: DialogButton)
    fun onRecoveryMagicLinkVerifyDialogCancelled()

    val viewState: NonNullMutableLiveData<out RecoveryMagicLinkVerifyViewState>
}
