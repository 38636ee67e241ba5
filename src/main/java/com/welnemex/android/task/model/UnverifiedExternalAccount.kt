/*
 * Task event with no payload, kept as a singleton: processing ignores the operation id, context
 * and dependencies, and posts an UnverifiedExternalAccountEvent for the task id through
 * requirePost.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object UnverifiedExternalAccount : TaskEvent {
    override suspend fun process(taskId:String,
                                 operationId: Option<UUID>,
                                 taskContext: TaskContext,
                                 busEventPoster: BusEventPoster,
                                 dependencies: TaskEventDependencies) {
        busEventPoster.requirePost(UnverifiedExternalAccountEvent(taskId))
    }
}
