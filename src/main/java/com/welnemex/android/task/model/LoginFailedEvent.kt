/*
 * GripBusReplayEvent for a task's login failure; message is null from LoginCompleteFailure.
 */
package com.welnemex.android.task.model

import com.welnemex.android.utils.GripBus

data class LoginFailedEvent(val taskId: String, val message: String?) : GripBus.GripBusReplayEvent
