/*
 * Exposes a single account from local storage as a flow, passing the id straight through to the
 * data source unchanged.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAccountUseCase(
    val accountLocalDataSource: AccountLocalDataSource,
) {
    fun observe(
        accountId: AccountId,
    ): Flow<Account> = accountLocalDataSource.observeAccount(accountId = accountId)
}
