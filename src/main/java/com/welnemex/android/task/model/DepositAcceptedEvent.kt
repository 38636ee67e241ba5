package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus
import java.util.UUID

/**
 * Indicates that we have received the success notification for the specified deposit.
 */
public data class DepositAcceptedEvent(
    @JvmField public val operationId: UUID?,
) : GripBus.GripBusReplayEvent
