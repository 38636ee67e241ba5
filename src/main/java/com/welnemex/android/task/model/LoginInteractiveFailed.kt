/*
 * Turns a failed interactive login reported for a task into a LoginInteractiveFailedEvent posted
 * on the bus. It adds the institution's display name, looked up through the local data source.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class LoginInteractiveFailed(
    val institutionId: InstitutionId,

    val message: String
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        busEventPoster.requirePost(
            LoginInteractiveFailedEvent(
                taskId,
                operationId.orNull(),
                institutionId,
                message,
                dependencies.institutionLocalDataSource.getInstitution(institutionId)?.name
            )
        )
    }

}
