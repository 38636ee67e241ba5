/*
 * Task event for an accepted deposit: processing converts it to the domain model and saves it
 * locally, then posts a debounced refresh and a replayable acceptance event.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.deposit.network.NetworkDeposit
import com.welnemex.android.deposit.network.mappers.toDomain
import com.welnemex.android.deposit.persistence.DepositsUpdatedEvent
import com.welnemex.android.network.TaskContext
import java.util.UUID

/**
 * Indicates that a deposit has been accepted.
 */
public data class DepositAccepted(
    public val deposit: NetworkDeposit,
) : TaskEvent {
    override suspend fun process(
        taskId: String, operationId: Option<UUID>, taskContext: TaskContext,
        busEventPoster: BusEventPoster, dependencies: TaskEventDependencies,
    ) {
        // Saved first so the updates event below follows the stored change.
        dependencies.depositLocalDataSource.updateDeposit(deposit.toDomain())
        // Post event that the stored deposits were updated
        busEventPoster.debouncedPost(DepositsUpdatedEvent())
        // An absent operationId becomes null.
        busEventPoster.requirePost(DepositAcceptedEvent(operationId.orNull()))
    }
}
