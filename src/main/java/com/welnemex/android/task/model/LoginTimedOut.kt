/*
 * Stateless singleton that marks a login timeout; processing it posts a LoginFailedEvent for the
 * task.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object LoginTimedOut : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // The operationId parameter goes unused; LoginFailedEvent gets only the task id and a
        // literal null.
        busEventPoster.requirePost(LoginFailedEvent(taskId, null))
    }

}
