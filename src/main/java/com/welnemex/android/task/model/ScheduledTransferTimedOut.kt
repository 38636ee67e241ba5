/*
 * Task event for a scheduled transfer that did not finish in time. Processing posts a
 * ScheduledTransferTimedOutEvent that carries only the task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/**
 * The transfer did not complete in the time expected.
 */
object ScheduledTransferTimedOut : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
            ) {
        // The operation id, task context and dependencies are ignored here.
        busEventPoster.requirePost(ScheduledTransferTimedOutEvent(taskId))
    }

}
