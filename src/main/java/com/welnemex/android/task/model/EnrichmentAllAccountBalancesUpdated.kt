/*
 * Marks all accounts as updated in the sync status model, but only when the event is processed in
 * TaskContext.Sync; in any other context processing does nothing.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object EnrichmentAllAccountBalancesUpdated : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        if (taskContext == TaskContext.Sync) {
            dependencies.syncStatusModel.allAccountsUpdated()
        }
    }
}
