/*
 * Task event for an account-to-account transfer found not eligible; processing only posts a
 * matching not-eligible bus event carrying the task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object AccountToAccountTransferNotEligible : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies,
    ) {
        busEventPoster.requirePost(AccountToAccountTransferNotEligibleEvent(taskId))
    }
}
