/*
 * Stateless task event: processing ignores the operation id, task context and dependencies, and
 * posts a TransferAccountsNotFoundEvent for the task id through requirePost.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object TransferAccountsNotFound : TaskEvent {
    override suspend fun process(taskId:String,
                                 operationId: Option<UUID>,
                                 taskContext: TaskContext,
                                 busEventPoster: BusEventPoster,
                                 dependencies: TaskEventDependencies) {
        busEventPoster.requirePost(TransferAccountsNotFoundEvent(taskId))
    }
}
