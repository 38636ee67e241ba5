/*
 * Reports a failed deposit submission, identified by its operation id, as a GripBus replay event.
 */
package com.welnemex.grip.event

import com.welnemex.android.utils.GripBus
import java.util.UUID

data class SubmitDepositFailedEvent(val operationId: UUID) : GripBus.GripBusReplayEvent
