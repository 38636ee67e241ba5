/*
 * Applies a successful scheduled-transfer update to local storage and announces it on the bus. The
 * old stored copy is read first so the success event can carry both old and new versions. After
 * that, any inactivated transfer is deleted and the new one is saved.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransfersUpdatedEvent
import java.util.UUID

data class ScheduledTransferUpdateSuccessful(
    val transfer: Transfer,
    val inactivatedTransferId: TransferId?
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // Load the stored transfer named by the task context, if any, before the store is changed
        val currentTransfer = (taskContext as? TaskContext.Transfer)?.transferId?.orNull()?.let {
            dependencies.transferLocalDataSource.getTransfer(TransferId(it))
        }
        inactivatedTransferId?.let { id ->
            dependencies.transferLocalDataSource.deleteTransfer(id)
        }
        // Only an active transfer is written; for an inactive one, storage stays as the delete
        // step left it.
        if (transfer.active) {
            dependencies.transferLocalDataSource.updateTransfer(transfer)
        }
        busEventPoster.requirePost(ScheduledTransferUpdateSuccessEvent(taskId, currentTransfer, transfer))
        busEventPoster.debouncedPost(TransfersUpdatedEvent())
    }
}
