/*
 * Relays the login options offered for a task's institution to the bus as a
 * LoginOptionsReceivedEvent, keyed by task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

data class LoginOptionsEncountered(
    val options: List<LoginOption>,
    val institutionName: String
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // Unlike the other login events, operationId is not forwarded here, so the posted event
        // carries no operation id at all.
        busEventPoster.requirePost(LoginOptionsReceivedEvent(taskId, institutionName, options))
    }

}
