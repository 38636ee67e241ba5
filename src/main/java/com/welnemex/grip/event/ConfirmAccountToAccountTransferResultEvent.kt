/*
 * Pairs a task id string with a success flag, typed as a GripBusReplayEvent.
 */
package com.welnemex.grip.event

import com.welnemex.android.utils.GripBus.GripBusReplayEvent

data class ConfirmAccountToAccountTransferResultEvent(val taskId: String, val isSuccessful: Boolean): GripBusReplayEvent
