/*
 * Bus event that carries the task id of a started scheduled transfer.
 */
package com.welnemex.android.transfer.legacy.usecase

import com.welnemex.android.network.TaskId

data class ScheduledTransferStarted(val taskId: TaskId)
