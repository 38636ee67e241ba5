/*
 * Returns the local data source's result for one account id unchanged, which may be null when no
 * account is found.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetAccountUseCase(val accountLocalDataSource: AccountLocalDataSource) {
    suspend fun run(accountId: AccountId): Account? {
        return accountLocalDataSource.getAccount(accountId)
    }
}
