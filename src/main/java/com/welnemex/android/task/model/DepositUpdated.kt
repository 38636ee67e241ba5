/*
 * Handles a task event that carries a network deposit. It converts the deposit to the domain
 * model, writes it through the deposit local data source, and then posts a DepositsUpdatedEvent.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.deposit.network.NetworkDeposit
import com.welnemex.android.deposit.network.mappers.toDomain
import com.welnemex.android.deposit.persistence.DepositsUpdatedEvent
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class DepositUpdated(
    val deposit: NetworkDeposit
) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        val depositLocalDataSource = dependencies.depositLocalDataSource
        // Shadows the network-typed property with its domain form.
        val deposit = deposit.toDomain()

        depositLocalDataSource.updateDeposit(deposit)
        // Posted after the write, so a listener that reads the store finds the new deposit.
        busEventPoster.debouncedPost(DepositsUpdatedEvent())
    }
}
