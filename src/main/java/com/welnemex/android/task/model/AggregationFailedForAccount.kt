/*
 * Task event for a failed account aggregation; processing flags that account with a sync error
 * only when the task runs under the Sync context.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.TaskContext
import java.util.UUID

public data class AggregationFailedForAccount(
    val accountId: AccountId,
) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies,
    ) {
        // Every other context does nothing.
        when (taskContext) {
            TaskContext.Sync -> dependencies.syncStatusModel.accountSyncError(accountId)
            else -> {}
        }
    }
}
