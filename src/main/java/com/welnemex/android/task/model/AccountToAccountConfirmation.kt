/*
 * Task event whose processing does nothing but post an account-to-account confirmation event,
 * tagged with the task id, to the bus.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object AccountToAccountConfirmation : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies,
    ) {
        busEventPoster.requirePost(AccountToAccountConfirmationEvent(taskId))
    }
}
