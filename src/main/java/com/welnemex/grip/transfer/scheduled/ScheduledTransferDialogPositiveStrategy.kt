/*
 * Closed set of cases for a scheduled-transfer dialog's positive action; seven are stateless
 * singletons and two carry an optional account id, so a `when` over this type can be exhaustive
 * without an else branch.
 */
package com.welnemex.grip.transfer.scheduled

import arrow.core.Option
import com.welnemex.android.transferaccount.model.TransferAccountId

sealed class ScheduledTransferDialogPositiveStrategy {
    object Submit : ScheduledTransferDialogPositiveStrategy()
    object Dismiss : ScheduledTransferDialogPositiveStrategy()
    /**
     * Option allows a selection case with no account chosen; as data classes, two instances with
     * equal ids compare equal.
     */
    data class SelectFrom(val transferAccountId: Option<TransferAccountId>)
        : ScheduledTransferDialogPositiveStrategy()
    data class SelectTo(val transferAccountId: Option<TransferAccountId>)
        : ScheduledTransferDialogPositiveStrategy()
    object Contact : ScheduledTransferDialogPositiveStrategy()
    object ResetTransfer : ScheduledTransferDialogPositiveStrategy()
    object SyncAndDismiss : ScheduledTransferDialogPositiveStrategy()
    object SyncAndCancel : ScheduledTransferDialogPositiveStrategy()
    object StartConversation : ScheduledTransferDialogPositiveStrategy()
}
