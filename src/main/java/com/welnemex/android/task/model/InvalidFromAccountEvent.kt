/*
 * GripBusReplayEvent posted by InvalidFromAccount, holding the id of its task.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class InvalidFromAccountEvent(val taskId:String) : GripBus.GripBusReplayEvent
