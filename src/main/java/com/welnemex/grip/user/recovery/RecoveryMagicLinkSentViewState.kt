/*
 * Gives the sent screen's view state access to its model state.
 */
package com.welnemex.grip.user.recovery

interface RecoveryMagicLinkSentViewState {
  val recoveryMagicLinkSentState: RecoveryMagicLinkSentModelState
}
