/*
 * Gives the screen's view state access to the channel selection model state.
 */
package com.welnemex.grip.user.recovery

interface RecoveryMagicLinkChannelSelectionViewState {
  val recoveryMagicLinkChannelSelectionState: RecoveryMagicLinkChannelSelectionModelState
}
