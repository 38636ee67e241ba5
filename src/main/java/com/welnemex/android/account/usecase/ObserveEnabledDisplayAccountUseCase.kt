/*
 * Watches one account and maps each emission to that account if it is an enabled display account,
 * or to null otherwise.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.isEnabledDisplayAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveEnabledDisplayAccountUseCase(
    private val observeAccountUseCase: ObserveAccountUseCase,
) {
    fun observeEnabledDisplayAccount(accountId: AccountId): Flow<Account?> =
        observeAccountUseCase
            .observe(accountId = accountId)
            .map { account ->
                account?.takeIf { it.isEnabledDisplayAccount }
            }
}
