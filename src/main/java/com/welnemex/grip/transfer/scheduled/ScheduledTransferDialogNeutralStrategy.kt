/*
 * Sealed type with one case, Contact, for a scheduled-transfer dialog's neutral button.
 */
package com.welnemex.grip.transfer.scheduled

sealed class ScheduledTransferDialogNeutralStrategy {
  object Contact : ScheduledTransferDialogNeutralStrategy()
}
