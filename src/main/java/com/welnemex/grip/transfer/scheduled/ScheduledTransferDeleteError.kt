/*
 * Lists the outcomes a scheduled-transfer deletion can fail with; the converter emits one of these
 * wrapped in some, while success is none. Most cases carry no data; GenericError and
 * LoginInteractiveFailed carry text from the triggering event.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option

sealed class ScheduledTransferDeleteError {
  object TransferDuringMemoMode : ScheduledTransferDeleteError()
  object TimedOut : ScheduledTransferDeleteError()
  object ModificationUnavailable : ScheduledTransferDeleteError()
  object TransferNotFound : ScheduledTransferDeleteError()
  object TransferAccountsNotFound : ScheduledTransferDeleteError()
  object ScheduledTransfersDisabled : ScheduledTransferDeleteError()
  object UnverifiedExternalAccount : ScheduledTransferDeleteError()
  object InvalidFromAccount : ScheduledTransferDeleteError()
  object InvalidToAccount : ScheduledTransferDeleteError()
  /**
   * Title and message are copied unchanged from the task's generic error event.
   */
  data class GenericError(val title: String, val message: String) : ScheduledTransferDeleteError()
  object UnknownError : ScheduledTransferDeleteError()
  /**
   * institutionName is an Option because the event's value may be null.
   */
  data class LoginInteractiveFailed(
    val institutionName: Option<String>,
    val message: String
  ) : ScheduledTransferDeleteError()
}
