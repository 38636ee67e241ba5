package com.welnemex.grip.transfer.scheduled

/**
 * A transfer of the given session needs high-risk authorization. It is matched by session, as
 * TransferErrorEvent is.
 */
class TransferNeedsHighRiskAuthEvent(val sessionId: String)
