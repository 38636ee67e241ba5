/*
 * Stateless event whose processing only posts ExternalTransferMissingInternalAccountEvent with the
 * task id; nothing is stored, and the operation id, context and dependencies go unused.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object ExternalTransferMissingInternalAccount : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {

        busEventPoster.requirePost(ExternalTransferMissingInternalAccountEvent(taskId))
    }
}
