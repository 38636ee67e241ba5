/*
 * Sends a new account ordering to the server for the current user. Once the server accepts it,
 * each account's sort index is copied into local storage. It runs as a SingleUseCase on the given
 * dispatcher and reports only success or failure.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.UpdateAccountsRequest
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class AccountListReorderUseCase(
    private val userDao: UserDao,
    private val accountApi: AccountApi,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val errorHandler: DefaultApiErrorHandler,
    dispatcher: DispatcherProvider
) : SingleUseCase<UpdateAccountsRequest, AccountListReorderUseCase.Result>(dispatcher) {

    enum class Result {
        SUCCESS,
        FAILURE
    }

    override suspend fun run(params: UpdateAccountsRequest): Result {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        val response = accountApi.updateAccountsV2(welnemexId, params.accounts).await()
        // Only a 204 response counts as success; any other code, including other 2xx codes, leaves
        // local sort indices unchanged and goes to the error handler.
        return if (response.code == 204) {
            params.accounts.forEach { accountLocalDataSource.updateSortIndex(it.accountId, it.sortIndex) }
            Result.SUCCESS
        } else {
            errorHandler.handleResponse(response)
            Result.FAILURE
        }
    }
}
