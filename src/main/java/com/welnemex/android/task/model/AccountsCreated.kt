/*
 * Handles newly created accounts by storing them locally, posting a creation event for the task,
 * then starting the accounts-created sync.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AccountsCreated(
    private val accounts: List<Account>,
) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        busEventPoster: BusEventPoster,
        dependencies: TaskEventDependencies,
    ) {
        dependencies.accountLocalDataSource.updateAccounts(accounts)
        // Posted after the store so subscribers can read the new accounts.
        busEventPoster.requirePost(AccountsCreatedEvent(taskId))
        dependencies.syncRunner.launchAccountsCreatedSync()
    }
}
