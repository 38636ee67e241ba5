/*
 * Singleton task event that only posts a ScheduledTransfersDisabledEvent tagged with the task id;
 * it touches no storage and ignores the operation id and context.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object ScheduledTransfersDisabled : TaskEvent {
    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(ScheduledTransfersDisabledEvent(taskId))
    }
}
