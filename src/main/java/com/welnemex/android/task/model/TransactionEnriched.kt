/*
 * Stores a transaction enrichment received from a task, but only while the transaction sync v2
 * developer option is off. Otherwise the event does nothing and posts no bus event.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transaction.model.TransactionEnrichment
import java.util.UUID

data class TransactionEnriched(val transactionEnrichment: TransactionEnrichment) : TaskEvent {
    @Throws(InterruptedException::class)
    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
    ) {
        // Checked for each event; when the flag is true, the enrichment is discarded rather than
        // saved.
        if (!dependencies.developerOptionsManager.transactionSyncV2Enabled) {
            dependencies.transactionDao.updateTransactionEnrichmentWhereNoSyncNeeded(
                transactionEnrichment
            )
        }
    }
}
