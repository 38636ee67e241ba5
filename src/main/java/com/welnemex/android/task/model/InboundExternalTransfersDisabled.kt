/*
 * Carries no data of its own, so it is a singleton object. Processing only posts an
 * InboundExternalTransfersDisabledEvent tagged with the task id and touches no storage.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object InboundExternalTransfersDisabled : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    busEventPoster.requirePost(InboundExternalTransfersDisabledEvent(taskId))
  }
}
