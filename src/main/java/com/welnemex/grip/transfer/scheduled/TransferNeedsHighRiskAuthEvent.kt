package com.welnemex.grip.transfer.scheduled

/**
 * Has no fields; only its type carries meaning.
 */
class TransferNeedsHighRiskAuthEvent
