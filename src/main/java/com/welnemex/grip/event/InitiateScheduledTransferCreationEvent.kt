/*
 * Pairs a session id string with a ScheduledTransferCreationVo for one scheduled-transfer creation
 * request.
 */
package com.welnemex.grip.event

data class InitiateScheduledTransferCreationEvent(
    val sessionId: String,
    val creationVo: ScheduledTransferCreationVo
)
