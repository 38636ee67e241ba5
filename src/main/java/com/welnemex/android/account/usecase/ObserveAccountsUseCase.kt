/*
 * Exposes the full list of locally stored accounts as a flow, with no filtering applied here.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAccountsUseCase(
    val accountLocalDataSource: AccountLocalDataSource,
) {
    fun observe(): Flow<List<Account>> = accountLocalDataSource.observeAccounts()
}
