/*
 * Lists the screen's observable state and the user events it reports: dialog clicks and cancels,
 * email or phone selection, and up navigation.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton

interface RecoveryMagicLinkChannelSelectionViewModel {
  /**
   * The out-projection lets an implementation expose a more specific view-state subtype.
   */
  val viewState: NonNullMutableLiveData<out RecoveryMagicLinkChannelSelectionViewState>
  fun onRecoveryMagicLinkChannelSelectionDialogClicked(type: DialogButton)
  fun onRecoveryMagicLinkChannelSelectionDialogCancelled()
  fun onRecoveryMagicLinkChannelSelectionEmailSelected()
  fun onRecoveryMagicLinkChannelSelectionPhoneSelected()
  fun onRecoveryMagicLinkChannelSelectionUpClicked()
}
