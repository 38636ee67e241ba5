/*
 * Replay bus event carrying the id of the task that reported scheduled transfers disabled.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransfersDisabledEvent(val taskId: String) : GripBus.GripBusReplayEvent
