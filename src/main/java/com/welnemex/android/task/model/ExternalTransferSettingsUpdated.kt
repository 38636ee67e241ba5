/*
 * Replaces the external transfer settings on the locally stored primary institution with the
 * settings this event carries. It keeps every other field through copy, then posts an
 * InstitutionsUpdatedEvent on the bus.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class ExternalTransferSettingsUpdated(val settings: ExternalTransferSettings) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    busEventPoster: BusEventPoster,
    dependencies: TaskEventDependencies,
  ) {
    val localDataSource = dependencies.institutionLocalDataSource
    // When no primary institution is stored, this throws IllegalStateException, so nothing is
    // written and no event is posted.
    val oldValue = localDataSource.getPrimaryInstitution() ?: error("No primary institution found")
    val newValue = oldValue.copy(externalTransferSettings = settings)
    localDataSource.updatePrimaryInstitution(newValue)
    busEventPoster.requirePost(InstitutionsUpdatedEvent())
  }
}
