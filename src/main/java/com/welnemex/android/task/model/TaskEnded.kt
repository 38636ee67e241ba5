/*
 * Singleton task event that posts a TaskEndedEvent with the task id and the operation id, turning
 * an empty Option into null.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object TaskEnded : TaskEvent {
    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(TaskEndedEvent(taskId, operationId.orNull()))
    }
}
