/*
 * Same fields as ConfirmAccountToAccountTransferResultEvent; as a separate data class, the two
 * never compare equal.
 */
package com.welnemex.grip.event

import com.welnemex.android.utils.GripBus.GripBusReplayEvent

data class FromTransferAccountSelectedEvent(
    val taskId: String,
    val isSuccessful: Boolean
): GripBusReplayEvent
