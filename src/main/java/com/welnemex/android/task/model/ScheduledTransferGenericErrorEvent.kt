/*
 * GripBus replay event carrying a task's error title and message.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferGenericErrorEvent(
    val taskId: String,
    val title: String,
    val message: String
) : GripBus.GripBusReplayEvent
