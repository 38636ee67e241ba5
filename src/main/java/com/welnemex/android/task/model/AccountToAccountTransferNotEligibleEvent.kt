/*
 * Replayable bus event for an ineligible transfer; taskId is a plain Java field.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class AccountToAccountTransferNotEligibleEvent(
    @JvmField val taskId: String,
) : GripBus.GripBusReplayEvent
