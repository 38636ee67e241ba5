/*
 * Task event for a scheduled transfer that failed for an unknown reason. Processing posts a
 * ScheduledTransferUnknownErrorEvent that carries only the task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/**
 * The transfer failed for some unknown reason.
 */
object ScheduledTransferUnknownError : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
            ) {
        // The operation id, task context and dependencies are ignored here.
        busEventPoster.requirePost(ScheduledTransferUnknownErrorEvent(taskId))
    }

}
