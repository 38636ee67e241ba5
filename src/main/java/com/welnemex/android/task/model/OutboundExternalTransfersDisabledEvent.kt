/*
 * Holds only the task ID of the disabled-transfer outcome.
 */
package com.welnemex.android.task.model

data class OutboundExternalTransfersDisabledEvent(
    val taskId: String
)
