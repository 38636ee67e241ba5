/*
 * Handles a successful scheduled-transfer creation. It first saves the returned transfer locally,
 * then posts a creation success event carrying the task id and transfer, and finally posts a
 * debounced transfers-updated notice.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent
import java.util.UUID

data class ScheduledTransferCreationSuccessful(val transfer: Transfer) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // An inactive transfer is not saved, but both events are still posted.
        if (transfer.active) {
            dependencies.transferLocalDataSource.updateTransfer(transfer)
        }
        busEventPoster.requirePost(ScheduledTransferCreationSuccessEvent(taskId, transfer))
        busEventPoster.debouncedPost(TransfersUpdatedEvent())
    }
}
