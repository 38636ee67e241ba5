/*
 * Fetches the current user's number for one account from the API and turns the HTTP status into a
 * GetAccountNumberResult.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountNumber
import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetAccountNumberUseCase(
    private val accountApi: AccountApi,
    private val userDao: UserDao,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<AccountId, GetAccountNumberResult>(dispatchers) {

    override suspend fun run(params: AccountId): GetAccountNumberResult {
        // The current user id must already exist, because requireCurrentUserWelnemexId is called
        // before any request is made.
        val res = accountApi.getAccountNumber(userDao.requireCurrentUserWelnemexId(), params.id).await()
        // Only 200 carries a body. A 404 means no unmasked number is available and a 400 means
        // invalid.
        return when (res.code) {
            200 -> GetAccountNumberResult.Success(
                res.body(AccountNumber::class.java)
            )
            404 -> GetAccountNumberResult.UnmaskedNotAvailable
            400 -> GetAccountNumberResult.Invalid
            else -> GetAccountNumberResult.Failure.also {
                errorHandler.handleResponse(res)
            }
        }
    }

}
