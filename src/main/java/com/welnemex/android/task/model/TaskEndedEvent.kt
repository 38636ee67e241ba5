/*
 * Replay bus event for an ended task; operationId is null when the task had no operation id.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus
import java.util.UUID

data class TaskEndedEvent(val taskId: String, val operationId: UUID?) : GripBus.GripBusReplayEvent
