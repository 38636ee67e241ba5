/*
 * Replay event naming the task whose scheduled transfer timed out.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferTimedOutEvent(
        val taskId: String,
        ) : GripBus.GripBusReplayEvent
