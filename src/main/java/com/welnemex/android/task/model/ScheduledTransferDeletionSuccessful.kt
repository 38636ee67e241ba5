/*
 * Handles a successful scheduled-transfer deletion. It deletes the local transfer named by the
 * task context, then posts a deletion success event and a debounced transfers-updated notice.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent
import java.util.UUID

object ScheduledTransferDeletionSuccessful : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        (taskContext as? TaskContext.Transfer)?.transferId?.orNull()?.let {
            // Runs only for a TaskContext.Transfer with a transfer id present; otherwise the
            // delete is skipped and the events still post.
            dependencies.transferLocalDataSource.deleteTransfer(TransferId(it))
        }
        busEventPoster.requirePost(ScheduledTransferDeletionSuccessEvent(taskId))
        busEventPoster.debouncedPost(TransfersUpdatedEvent())
    }
}
