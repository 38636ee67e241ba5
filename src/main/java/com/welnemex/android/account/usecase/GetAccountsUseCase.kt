/*
 * Returns every account the local data source provides, unfiltered, as a suspending call.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource

@Suppress("UndocumentedPublicClass")
class GetAccountsUseCase(val accountLocalDataSource: AccountLocalDataSource) {
    suspend fun run(): List<Account> {
        return accountLocalDataSource.getAccounts()
    }
}
