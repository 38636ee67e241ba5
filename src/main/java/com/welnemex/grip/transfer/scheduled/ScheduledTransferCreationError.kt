/*
 * Enumerates the ways creating a scheduled transfer can fail, used as the Left side of the result
 * the task event converter emits. Most cases are payload-free singletons, while GenericError and
 * LoginInteractiveFailed carry text copied from the failing event.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option

sealed class ScheduledTransferCreationError {
    object InvalidAmount: ScheduledTransferCreationError()
    object TransferDuringMemoMode: ScheduledTransferCreationError()
    object TimedOut: ScheduledTransferCreationError()
    object MaxDebitsReached: ScheduledTransferCreationError()
    object InboundExternalTransfersDisabled: ScheduledTransferCreationError()
    object OutboundExternalTransfersDisabled: ScheduledTransferCreationError()
    object ExternalTransferMissingInternalAccount: ScheduledTransferCreationError()
    object ExternalTransferDailyLimitReached: ScheduledTransferCreationError()
    object TransferAccountsNotFound: ScheduledTransferCreationError()
    object AccountsCannotBeEqual: ScheduledTransferCreationError()
    object ScheduledTransfersDisabled: ScheduledTransferCreationError()
    object UnverifiedExternalAccount: ScheduledTransferCreationError()
    object InvalidFromAccount: ScheduledTransferCreationError()
    object InvalidToAccount: ScheduledTransferCreationError()
    object NeedHighRiskAuthorization: ScheduledTransferCreationError()
    /**
     * A data class, so two GenericErrors with equal title and message compare equal, whereas each
     * object case is a single shared instance.
     */
    data class GenericError(val title: String, val message: String): ScheduledTransferCreationError()
    object UnknownError: ScheduledTransferCreationError()
    /**
     * institutionName is None only when the event's institution name was null.
     */
    data class LoginInteractiveFailed(val institutionName: Option<String>, val message: String): ScheduledTransferCreationError()
}
