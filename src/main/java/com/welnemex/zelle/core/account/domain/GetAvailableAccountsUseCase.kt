/*
 * Loads all accounts for the stored user from the account data source and turns any non-fatal
 * exception from that load into GetAccountsResult.Error, so callers get a result value instead of
 * an exception.
 */
package com.welnemex.zelle.core.account.domain

import arrow.core.Either
import arrow.core.merge
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.data.AccountDataSource
import com.welnemex.zelle.core.token.data.GetAccountsResult

class GetAvailableAccountsUseCase(
    private val userIdStorage: UserIdStorage,
    private val accountDataSource: AccountDataSource
) : SuspendUseCase<Unit, GetAccountsResult> {

    override suspend fun run(params: Unit): GetAccountsResult {
        // The user id is read outside the catch block, so a failure here reaches the caller as an
        // exception rather than becoming Error.
        val userId = userIdStorage.getUserId()
        // Any non-fatal failure while loading the accounts becomes an Error result
        return Either.catch {
            accountDataSource.getAll(userId.id)
        }
            .mapLeft { GetAccountsResult.Error }
            .merge()
    }
}
