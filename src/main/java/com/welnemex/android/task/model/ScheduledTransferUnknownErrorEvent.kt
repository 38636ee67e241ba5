/*
 * Replay event naming the task whose transfer failed for an unknown reason.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferUnknownErrorEvent(
        val taskId: String,
        ) : GripBus.GripBusReplayEvent
