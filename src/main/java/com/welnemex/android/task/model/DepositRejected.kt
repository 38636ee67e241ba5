/*
 * Task event for a rejected deposit; processing posts a replayable rejection event with the reason
 * and the operation id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/**
 * Indicates that a deposit has been rejected.
 */
public data class DepositRejected(
    public val reason: String,
) : TaskEvent {
    override suspend fun process(
        taskId: String, operationId: Option<UUID>, taskContext: TaskContext,
        busEventPoster: BusEventPoster, dependencies: TaskEventDependencies,
    ) {
        // No local storage is touched; an absent operationId is passed on as null.
        busEventPoster.requirePost(
            DepositRejectedEvent(
                reason,
                operationId.orNull()
            )
        )
    }
}
