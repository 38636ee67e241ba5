/*
 * Replay event naming the task whose transfer modification was unavailable.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferModificationUnavailableEvent(
        val taskId: String,
        ) : GripBus.GripBusReplayEvent
