/*
 * GripBus replay event that pairs a task id with the transfer its scheduled creation produced.
 */
package com.welnemex.android.task.model

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.utils.GripBus

data class ScheduledTransferCreationSuccessEvent(
    val taskId: String,
    val createdTransfer: Transfer
) : GripBus.GripBusReplayEvent
