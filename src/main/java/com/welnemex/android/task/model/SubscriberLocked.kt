/*
 * Singleton task event that only posts the SubscriberLockedEvent singleton through requirePost; it
 * uses no task id, operation id or storage.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object SubscriberLocked : TaskEvent {
    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            busEventPoster: BusEventPoster,
            dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(SubscriberLockedEvent)
    }
}
