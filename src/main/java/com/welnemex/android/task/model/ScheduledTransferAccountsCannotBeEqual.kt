/*
 * A stateless task event that, when processed, posts a ScheduledTransferAccountsCannotBeEqualEvent
 * tagged with the task ID and ignores its other arguments.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object ScheduledTransferAccountsCannotBeEqual: TaskEvent {
    override suspend fun process(taskId: String, operationId: Option<UUID>, taskContext: TaskContext, busEventPoster: BusEventPoster, dependencies: TaskEventDependencies) {
        busEventPoster.requirePost(ScheduledTransferAccountsCannotBeEqualEvent(taskId))
    }
}
