/*
 * Replayable bus event announcing an account-to-account confirmation for the given task.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class AccountToAccountConfirmationEvent(
    val taskId: String,
) : GripBus.GripBusReplayEvent
