/*
 * Stores new external transfer settings on the primary institution when a daily limit is reached.
 * It then posts a limit event tagged with the task id, followed by an InstitutionsUpdatedEvent.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class ExternalTransferDailyLimitReached(val settings: ExternalTransferSettings) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        val source = dependencies.institutionLocalDataSource
        // With no primary institution there is nothing to update, so processing fails with
        // IllegalStateException before any event is posted.
        val primaryInstitution = source.getPrimaryInstitution()
            ?: throw IllegalStateException("No primary institution found")
        source.updatePrimaryInstitution(primaryInstitution.copy(externalTransferSettings = settings))

        busEventPoster.requirePost(ExternalTransferDailyLimitReachedEvent(taskId))
        busEventPoster.requirePost(InstitutionsUpdatedEvent())
    }
}
