/*
 * Replay event naming the task whose scheduled transfer was not found.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferNotFoundEvent(
        val taskId: String,
        ) : GripBus.GripBusReplayEvent
