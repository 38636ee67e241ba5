/*
 * GripBus replay event naming the task whose amount was invalid.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class ScheduledTransferInvalidAmountEvent(val taskId: String) : GripBus.GripBusReplayEvent
