/*
 * Sets one aggregation status on every listed account in local storage, then posts a single
 * debounced accounts-updated event so observers refresh once.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountsUpdatedEvent
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AggregationAccountsStatusChanged (
    private val accountIds: List<AccountId>,
    private val status: AccountAggregationStatus
) : TaskEvent {

    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies
    ) {
        // Updates run one at a time in list order; an empty list writes nothing but still posts
        // the event.
        for (id in accountIds) {
            dependencies.accountLocalDataSource.updateAggregationStatus(id, status)
        }
        busEventPoster.debouncedPost(AccountsUpdatedEvent())
    }
}
