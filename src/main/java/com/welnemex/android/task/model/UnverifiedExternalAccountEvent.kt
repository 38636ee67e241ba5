/*
 * Posted by UnverifiedExternalAccount; carries only the task id and is replay-typed.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class UnverifiedExternalAccountEvent(val taskId:String): GripBus.GripBusReplayEvent
