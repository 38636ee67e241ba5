/*
 * Streams the account list, keeping only accounts flagged both to show in the app and to allow
 * creating payments, and re-filters on each emission.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObservePaymentFromAccountsUseCase(private val accountLocalDataSource: AccountLocalDataSource) {
    fun observePaymentFromAccounts(): Flow<List<Account>> {
        return accountLocalDataSource.observeAccounts().map { accounts ->
            accounts.filter { account -> account.showInApp && account.canCreatePayments }
        }
    }
}
