/*
 * Fetches an account's rewards from the remote API for the current user and maps the HTTP status
 * and parsed body to a GetAccountRewardsResult, overriding run of SingleUseCase, which takes the
 * dispatchers.
 */
package com.welnemex.android.account.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountRewards
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetAccountRewardsUseCase(
    private val accountApi: AccountApi,
    private val userDao: UserDao,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<AccountId, GetAccountRewardsResult>(dispatchers) {
    override suspend fun run(params: AccountId): GetAccountRewardsResult {
        val response =
            accountApi.getAccountRewards(userDao.requireCurrentUserWelnemexId(), params.id).await()
        return when (response.code) {
            200 -> {
                // A body that fails to parse is caught and becomes null, so a malformed 200
                // response gives Failure instead of throwing.
                val welnemexRewards = Either.catch {
                    response.body(AccountRewards::class.java)
                }.getOrNull()
                if (welnemexRewards != null) {
                    // An empty rewardRequirements list counts as NoRewards, so Success always
                    // carries at least one requirement.
                    if (welnemexRewards.rewardRequirements.isEmpty()) {
                        GetAccountRewardsResult.NoRewards
                    } else {
                        GetAccountRewardsResult.Success(welnemexRewards)
                    }
                } else {
                    GetAccountRewardsResult.Failure
                }
            }

            // A 404 means the account has no rewards rather than an error, so the error handler is
            // skipped.
            404 -> GetAccountRewardsResult.NoRewards
            else -> {
                errorHandler.handleResponse(response)
                GetAccountRewardsResult.Failure
            }
        }
    }
}
