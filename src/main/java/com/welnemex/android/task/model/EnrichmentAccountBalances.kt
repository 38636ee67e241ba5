/*
 * Applies one account's balance enrichment. It stores the enrichment under its own id, tells the
 * sync timing coordinator that a balance has arrived, and posts AccountsUpdatedEvent. During a
 * sync run it also marks that account updated in the sync status model.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.persistence.AccountsUpdatedEvent
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class EnrichmentAccountBalances(val enrichment: AccountEnrichment) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        val accountLocalDataSource = dependencies.accountLocalDataSource

        accountLocalDataSource.updateEnrichment(enrichment.id, enrichment)
        dependencies.syncTimingCoordinator.firstAccountBalanceReceived()
        busEventPoster.debouncedPost(AccountsUpdatedEvent())

        // Outside TaskContext.Sync the status model is left untouched.
        if (taskContext == TaskContext.Sync) {
            dependencies.syncStatusModel.accountUpdated(enrichment.id)
        }
    }
}
