/*
 * Turns a scheduled-transfer memo-mode result into a ScheduledTransferDuringMemoModeEvent for the
 * task id, posted through requirePost; local storage is untouched and the other parameters go
 * unused.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object ScheduledTransferDuringMemoMode : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(ScheduledTransferDuringMemoModeEvent(taskId))
    }
}
