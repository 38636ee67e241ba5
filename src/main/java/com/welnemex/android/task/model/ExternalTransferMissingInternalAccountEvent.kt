/*
 * Bus event carrying the id of the task that raised it.
 */
package com.welnemex.android.task.model

data class ExternalTransferMissingInternalAccountEvent(val taskId: String)
