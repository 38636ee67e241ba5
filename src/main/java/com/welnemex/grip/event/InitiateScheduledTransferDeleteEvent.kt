/*
 * Pairs a session id string with a Transfer taken from the legacy transfer model package.
 */
package com.welnemex.grip.event

import com.welnemex.android.transfer.legacy.model.Transfer

data class InitiateScheduledTransferDeleteEvent(
    val sessionId: String,
    val transfer: Transfer
)
