/*
 * Pairs a session id string with a ScheduledTransferUpdateVo for one scheduled-transfer update
 * request.
 */
package com.welnemex.grip.event

data class InitiateScheduledTransferUpdateEvent(
    val sessionId: String,
    val updateVo: ScheduledTransferUpdateVo
)
