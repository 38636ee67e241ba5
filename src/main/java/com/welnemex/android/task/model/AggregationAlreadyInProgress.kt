/*
 * Reacts to a report that aggregation is already running for some accounts; only a Sync-context
 * task marks those accounts as having a sync error.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AggregationAlreadyInProgress(
    val accountIds: List<AccountId>,
) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // Tasks in any other context leave the event without effect.
        if (taskContext == TaskContext.Sync) {
            dependencies.syncStatusModel.accountSyncError(accountIds)
        }
    }
}
