/*
 * Watches all stored accounts and re-emits, on each change, only those that are enabled display
 * accounts. An empty list is emitted when none qualify.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.isEnabledDisplayAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveEnabledDisplayAccountsUseCase(
    val observeAccountsUseCase: ObserveAccountsUseCase,
) {
    fun observeEnabledDisplayAccounts(): Flow<List<Account>> =
        observeAccountsUseCase
            .observe()
            .map { accounts -> accounts.filter(Account::isEnabledDisplayAccount) }
}
