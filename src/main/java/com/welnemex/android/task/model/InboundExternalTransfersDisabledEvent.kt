/*
 * Bus payload naming the task; unlike sibling events, it is not a GripBusReplayEvent.
 */
package com.welnemex.android.task.model

data class InboundExternalTransfersDisabledEvent(val taskId: String)
