/*
 * Holds only the task id; unlike its sibling events, it is not a GripBusReplayEvent.
 */
package com.welnemex.android.task.model

data class TransferAccountsNotFoundEvent(val taskId:String)
