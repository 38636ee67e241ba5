/*
 * Looks up an account's name from local storage only, without calling the network.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetAccountNameUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
) {

    /**
     * Returns null when no account is stored for the id.
     */
    suspend fun run(accountId: AccountId): String? =
        accountLocalDataSource.getAccount(accountId)?.name

}
