/*
 * Task event carrying the accounts a transfer may draw from; processing reposts them on the bus as
 * a replay event keyed by the task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.network.TaskContext
import java.util.UUID

public data class AvailableFromTransferAccounts(val transferAccounts: List<InteractiveTransferAccountVo>) : TaskEvent {
    override suspend fun process(taskId: String, operationId: Option<UUID>, taskContext: TaskContext, busEventPoster: BusEventPoster, dependencies: TaskEventDependencies) {
        // Sent through requirePost rather than the debounced path.
        busEventPoster.requirePost(AvailableFromTransferAccountsReceivedEvent(taskId, transferAccounts))
    }
}
