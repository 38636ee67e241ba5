/*
 * Success event for a scheduled deletion task; unlike its siblings, it does not implement
 * GripBusReplayEvent.
 */
package com.welnemex.android.task.model

data class ScheduledTransferDeletionSuccessEvent(
    val taskId: String
)
