/*
 * Writes the updated scheduled transfer to local storage whether or not it is active, then posts a
 * debounced transfers-updated notice.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent
import java.util.UUID

data class ScheduledTransferUpdated(
    val transfer: Transfer
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        dependencies.transferLocalDataSource.updateTransfer(transfer)
        // Posted only after the write, so any listener that reloads transfers reads the stored
        // update.
        busEventPoster.debouncedPost(TransfersUpdatedEvent())
    }
}
