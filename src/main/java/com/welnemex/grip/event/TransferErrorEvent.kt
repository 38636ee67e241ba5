package com.welnemex.grip.event

/**
 * A transfer of the given session failed to start. It is matched by session rather than task, as
 * it can come before any task id exists.
 */
data class TransferErrorEvent(val sessionId: String)
