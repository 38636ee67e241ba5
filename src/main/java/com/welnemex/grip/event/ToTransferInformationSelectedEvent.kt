/*
 * GripBus replay event that carries a task id and a success flag.
 */
package com.welnemex.grip.event

import com.welnemex.android.utils.GripBus

data class ToTransferInformationSelectedEvent(val taskId: String, val isSuccessful: Boolean) : GripBus.GripBusReplayEvent
