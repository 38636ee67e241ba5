package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.TransferId
import java.util.UUID

/**
 * The specified scheduled transfer could not be found.
 */
object ScheduledTransferNotFound : TaskEvent {

    /**
     * Only a Transfer context with a transferId present triggers a local delete; other contexts
     * skip to posting.
     */
    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster, dependencies: TaskEventDependencies
            ) {
        // Drop the missing transfer from local storage when its id is known
        ((taskContext as? TaskContext.Transfer)
                ?.transferId
                ?.orNull())
                ?.let { TransferId(it) }
                ?.let { dependencies.transferLocalDataSource.deleteTransfer(it) }

        // Posted only after the delete call returns; if that call throws, no event is posted.
        busEventPoster.requirePost(ScheduledTransferNotFoundEvent(taskId))
    }

}
