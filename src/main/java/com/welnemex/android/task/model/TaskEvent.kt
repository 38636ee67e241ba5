/*
 * Contract for task events: each implementation's suspending process gets the task's ids and
 * context, a bus poster, and shared data sources to act on.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

interface TaskEvent {
    @Throws(InterruptedException::class)
    suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
    )
}
