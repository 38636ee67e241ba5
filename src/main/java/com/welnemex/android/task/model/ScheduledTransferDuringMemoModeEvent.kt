/*
 * GripBus replay event naming the task that met memo mode.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferDuringMemoModeEvent(val taskId: String) : GripBus.GripBusReplayEvent
