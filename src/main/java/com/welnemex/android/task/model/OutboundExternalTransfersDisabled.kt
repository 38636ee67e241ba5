/*
 * A stateless task event that, when processed, posts an OutboundExternalTransfersDisabledEvent
 * tagged with the task ID and ignores its other arguments.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object OutboundExternalTransfersDisabled : TaskEvent {
    override suspend fun process(taskId: String, operationId: Option<UUID>, taskContext: TaskContext, busEventPoster: BusEventPoster, dependencies: TaskEventDependencies) {
        busEventPoster.requirePost(OutboundExternalTransfersDisabledEvent(taskId))
    }
}
