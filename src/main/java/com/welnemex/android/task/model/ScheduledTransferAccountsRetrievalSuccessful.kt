/*
 * Handles a successful fetch of scheduled transfer accounts: it checks for duplicate account IDs,
 * reconciles the list into local storage, and then notifies listeners.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.usecase.TransferAccountsUpdatedEvent
import java.util.UUID

data class ScheduledTransferAccountsRetrievalSuccessful(
    val transferAccounts: List<TransferAccount>
) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // this is just a safety precaution that ensures each account ID is only present once in the list of transfer accounts.
        val accountIds = transferAccounts.mapNotNull { (it as? LinkedTransferAccount)?.accountId }
        // With linked IDs [a, b, a], size 3 differs from distinct size 2, so check throws before
        // anything is stored or posted. Accounts that are not LinkedTransferAccount are skipped
        // and cannot trip it.
        check(accountIds.size == accountIds.distinct().size) { "Duplicate account ID in received transfer accounts. Account IDs: $accountIds" }

        // Storage is reconciled before TransferAccountsUpdatedEvent is posted, so listeners that
        // react to it read the new data.
        dependencies.transferAccountLocalDataSource.reconcileTransferAccounts(transferAccounts)
        busEventPoster.requirePost(TransferAccountsUpdatedEvent)
        // TransferAccountsUpdatedEvent is always posted, but the task-specific success event is
        // posted only when an operation ID is present.
        if (operationId.isDefined()) {
            busEventPoster.requirePost(TransferAccountRetrievalSuccessEvent(taskId))
        }
    }
}
