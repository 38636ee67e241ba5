/*
 * Converts a scheduled-transfer invalid-amount result into a ScheduledTransferInvalidAmountEvent
 * with the task id and posts it via requirePost; nothing else is read or stored.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object ScheduledTransferInvalidAmount : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(ScheduledTransferInvalidAmountEvent(taskId))
    }
}
