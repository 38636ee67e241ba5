package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus
import java.util.UUID

/**
 * Indicates that we have received an error notification for the specified deposit.
 */
public data class DepositRejectedEvent(
    public val reason: String,
    public val operationId: UUID?,
) : GripBus.GripBusReplayEvent
