/*
 * Lists the failures a scheduled transfer update can end in, used as the Left side of the Either
 * that the task event converter emits. All cases are singleton objects without data except
 * GenericError and LoginInteractiveFailed.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option

sealed class ScheduledTransferUpdateError {
    object InvalidAmount : ScheduledTransferUpdateError()
    object TransferDuringMemoMode : ScheduledTransferUpdateError()
    object TimedOut : ScheduledTransferUpdateError()
    object ModificationUnavailable : ScheduledTransferUpdateError()
    object TransferNotFound : ScheduledTransferUpdateError()
    object MaxDebitsReached : ScheduledTransferUpdateError()
    object InboundExternalTransfersDisabled : ScheduledTransferUpdateError()
    object OutboundExternalTransfersDisabled : ScheduledTransferUpdateError()
    object ExternalTransferMissingInternalAccount : ScheduledTransferUpdateError()
    object ExternalTransferDailyLimitReached : ScheduledTransferUpdateError()
    object TransferAccountsNotFound : ScheduledTransferUpdateError()
    object AccountsCannotBeEqual : ScheduledTransferUpdateError()
    object ScheduledTransfersDisabled : ScheduledTransferUpdateError()
    object UnverifiedExternalAccount : ScheduledTransferUpdateError()
    object InvalidFromAccount : ScheduledTransferUpdateError()
    object InvalidToAccount : ScheduledTransferUpdateError()
    object NeedHighRiskAuthorization : ScheduledTransferUpdateError()
    /**
     * Holds a title and a message copied unchanged from the task's generic-error event.
     */
    data class GenericError(val title: String, val message: String) : ScheduledTransferUpdateError()
    object UnknownError : ScheduledTransferUpdateError()
    /**
     * Both fields come from LoginInteractiveFailedEvent, and the institution name may be absent.
     */
    data class LoginInteractiveFailed(
        val institutionName: Option<String>,
        val message: String
    ) : ScheduledTransferUpdateError()
}
