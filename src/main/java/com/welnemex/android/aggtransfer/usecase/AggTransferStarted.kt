package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.network.TaskId

/**
 * Posted to the [com.welnemex.android.utils.GripBus] to let everyone else know that an aggregated
 * transfer has kicked off. [taskId] can be used to determine which task actually kicked off the
 * process.
 */
data class AggTransferStarted(val taskId: TaskId)
