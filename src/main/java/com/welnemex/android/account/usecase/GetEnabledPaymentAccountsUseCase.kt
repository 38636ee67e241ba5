/*
 * Reads the locally stored accounts once, not as a flow, and keeps only those that are both shown
 * in the app and able to create payments.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetEnabledPaymentAccountsUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
) {
    suspend fun run(): List<Account> {
        val accounts = accountLocalDataSource.getAccounts()
        return accounts.filter { it.showInApp && it.canCreatePayments }
    }
}
