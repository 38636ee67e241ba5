/*
 * Stateless handler that posts a LoginFailedEvent for the task with a null message.
 * LoginInstitutionNotHandled posts the same event type with its own message.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

object LoginCompleteFailure : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    busEventPoster.requirePost(LoginFailedEvent(taskId = taskId, message = null))
  }
}
