package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.utils.GripBus

/**
 * Indicates that we have received a list of to accounts for the specified taskId.
 */
public data class AvailableToTransferAccountsReceivedEvent(
    @JvmField public val taskId: String,
    @JvmField val accounts: List<InteractiveTransferAccountVo>,
) : GripBus.GripBusReplayEvent
