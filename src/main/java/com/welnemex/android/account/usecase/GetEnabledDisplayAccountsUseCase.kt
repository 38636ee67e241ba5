/*
 * Returns all locally stored accounts from GetAccountsUseCase, keeping only those for which the
 * isEnabledDisplayAccount extension is true.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.isEnabledDisplayAccount

@Suppress("UndocumentedPublicClass")
class GetEnabledDisplayAccountsUseCase(
    val getAccountsUseCase: GetAccountsUseCase
) {
    suspend fun getEnabledDisplayAccounts(): List<Account> {
        return getAccountsUseCase.run().filter { it.isEnabledDisplayAccount }
    }
}
