/*
 * Loads the accounts for a list of ids from the local data source in a single call, passing the
 * list straight through.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

@Suppress("UndocumentedPublicClass")
class GetAccountsByIdUseCase(private val accountLocalDataSource: AccountLocalDataSource) {
    suspend fun run(accountIds: List<AccountId>): List<Account> {
        return accountLocalDataSource.getAccountsByIds(accountIds)
    }
}
