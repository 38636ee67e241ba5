/*
 * Maps the from-account max-debits result into a ScheduledTransferMaxDebitsReachedEvent keyed by
 * task id and posts it with requirePost; the operation id, context and dependencies are ignored.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object ScheduledTransferFromAccountMaxDebitsReached : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(ScheduledTransferMaxDebitsReachedEvent(taskId))
    }
}
