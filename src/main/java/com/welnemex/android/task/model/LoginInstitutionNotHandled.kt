/*
 * Posts a LoginFailedEvent for the task and passes along the message this event carries, which may
 * be null. No local data is read or written.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class LoginInstitutionNotHandled(
  val message: String?,
) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    busEventPoster.requirePost(LoginFailedEvent(taskId = taskId, message = message))
  }
}
