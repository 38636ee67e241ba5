/*
 * Pairs a version number with an ordered list of task events.
 */
package com.welnemex.android.task.network

import com.welnemex.android.task.model.TaskEvent

internal data class TaskEventsResponse(
  val version: Int,
  val events: List<TaskEvent>
)
