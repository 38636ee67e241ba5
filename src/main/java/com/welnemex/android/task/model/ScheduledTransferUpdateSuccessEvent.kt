package com.welnemex.android.task.model

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.utils.GripBus

/**
 * The scheduled transfer was successfully modified.
 */
data class ScheduledTransferUpdateSuccessEvent(
        val taskId: String,
        val oldTransfer: Transfer?,
        val newTransfer: Transfer,
        ) : GripBus.GripBusReplayEvent
