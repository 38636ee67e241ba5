/*
 * Reports the end of enrichment for one account by marking that account updated in the sync status
 * model; this happens only in TaskContext.Sync, and otherwise nothing happens.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class EnrichmentFinished(val accountId: AccountId) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        if (taskContext == TaskContext.Sync) {
            dependencies.syncStatusModel.accountUpdated(accountId)
        }
    }
}
