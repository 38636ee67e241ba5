/*
 * Replay event telling bus listeners which task reached its maximum debits.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferMaxDebitsReachedEvent(
        val taskId: String,
        ) : GripBus.GripBusReplayEvent
