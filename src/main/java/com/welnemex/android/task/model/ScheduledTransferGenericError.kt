/*
 * Holds a title and message for a failed scheduled transfer. Processing it forwards both, together
 * with the task id, in a ScheduledTransferGenericErrorEvent through requirePost, and reads nothing
 * else.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class ScheduledTransferGenericError(
    val title: String,
    val message: String
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(ScheduledTransferGenericErrorEvent(taskId, title, message))
    }
}
