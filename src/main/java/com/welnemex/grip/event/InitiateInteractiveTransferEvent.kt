package com.welnemex.grip.event

/**
 * Asks for an interactive (aggregation) transfer to be started for the given session.
 */
data class InitiateInteractiveTransferEvent(val sessionId: String)
