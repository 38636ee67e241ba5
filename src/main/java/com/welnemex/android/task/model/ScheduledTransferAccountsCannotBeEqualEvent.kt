/*
 * Carries the task ID as a replayable bus event.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferAccountsCannotBeEqualEvent(
    val taskId: String
) : GripBus.GripBusReplayEvent
