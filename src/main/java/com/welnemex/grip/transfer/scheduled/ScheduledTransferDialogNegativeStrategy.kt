/*
 * Closed set of negative-button behaviours for a scheduled-transfer dialog.
 */
package com.welnemex.grip.transfer.scheduled

sealed class ScheduledTransferDialogNegativeStrategy {
  object Dismiss : ScheduledTransferDialogNegativeStrategy()
  object ExitProcess : ScheduledTransferDialogNegativeStrategy()
}
