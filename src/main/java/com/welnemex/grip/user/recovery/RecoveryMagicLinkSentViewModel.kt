/*
 * Exposes the sent screen's state and its single close event.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface RecoveryMagicLinkSentViewModel {
  val viewState: NonNullMutableLiveData<out RecoveryMagicLinkSentViewState>
  fun onRecoveryMagicLinkSentCloseClicked()
}
