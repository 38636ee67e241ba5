/*
 * Builds the state changes for the magic-link channel selection screen as lambdas with receiver.
 * Each one returns a copy of the model state in which only the progress flag and the error dialog
 * change. A caller applies one to the current state to get the next state.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

object RecoveryMagicLinkChannelSelectionStateUpdates {

  fun showProgress(): RecoveryMagicLinkChannelSelectionModelState.() -> RecoveryMagicLinkChannelSelectionModelState = {
    copy(
        showingProgress = true,
        dialogError = null,
    )
  }

  /**
   * Stops progress and sets a fixed "unable to send" dialog with a single OK button, whatever the
   * cause of the failure.
   */
  fun showGenericError(): RecoveryMagicLinkChannelSelectionModelState.() -> RecoveryMagicLinkChannelSelectionModelState = {
    copy(
        showingProgress = false,
        dialogError = ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.unable_to_send),
            message = StringProvider.stringProviderForResource(R.string.unable_to_send_link_try_again_message),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
        ),
    )
  }

  fun dismissError(): RecoveryMagicLinkChannelSelectionModelState.() -> RecoveryMagicLinkChannelSelectionModelState = {
    copy(
        showingProgress = false,
        dialogError = null,
    )
  }

}
