package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/**
 * An event whose type the app does not know. It keeps the raw type for logging and does nothing
 * when processed.
 */
data class DefaultTaskEvent(val type: String) : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
    ) {
    }
}
