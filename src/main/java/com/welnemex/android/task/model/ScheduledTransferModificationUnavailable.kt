/*
 * Task event for a scheduled transfer that could not be modified. Processing posts a
 * ScheduledTransferModificationUnavailableEvent that carries only the task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/**
 * The transfer was unable to be modified.
 */
object ScheduledTransferModificationUnavailable : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
            ) {
        // The operation id, task context and dependencies play no part in this outcome.
        busEventPoster.requirePost(ScheduledTransferModificationUnavailableEvent(taskId))
    }

}
