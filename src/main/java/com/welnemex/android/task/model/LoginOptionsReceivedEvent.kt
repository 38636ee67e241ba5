/*
 * Bus payload listing the login options for a task's institution, posted by
 * LoginOptionsEncountered.process.
 */
package com.welnemex.android.task.model

import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.utils.GripBus

data class LoginOptionsReceivedEvent(
    val taskId: String,

    val institutionName: String,

    val loginOptions: List<LoginOption>
) : GripBus.GripBusReplayEvent
