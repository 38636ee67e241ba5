/*
 * Stateless handler that only posts an InvalidFromAccountEvent carrying the task id. It reads and
 * writes no local data.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object InvalidFromAccount : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    busEventPoster.requirePost(InvalidFromAccountEvent(taskId))
  }
}
