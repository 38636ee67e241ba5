/*
 * Same fields as ToTransferInformationSelectedEvent, but a separate type so bus subscribers can
 * tell the two apart.
 */
package com.welnemex.grip.event

import com.welnemex.android.utils.GripBus

data class TransferClassSelectedEvent(val taskId: String, val isSuccessful: Boolean) : GripBus.GripBusReplayEvent
