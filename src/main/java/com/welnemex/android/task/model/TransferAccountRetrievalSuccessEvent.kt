/*
 * Carries only the task id and is typed as a GripBus replay event.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class TransferAccountRetrievalSuccessEvent(val taskId: String): GripBus.GripBusReplayEvent
